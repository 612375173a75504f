/*
 * A function of a vector that returns a double and may throw ValuesException.
 */
package unnamed;

public interface VectorFunction {
	public double evaluate(double[] x) throws ValuesException, IllegalArgumentException;

}
