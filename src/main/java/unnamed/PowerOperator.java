/*
 * A binary numeric operation that returns a raised to the power b by Math.pow.
 */
package unnamed;

public final class PowerOperator extends NumericOperation {

	@Override
	public double apply(double a, double b) {
		return Math.pow(a, b);
	}

}
