/*
 * Numeric function that returns MathFunctions.min of the values, or 0.0 when the array is empty.
 */
package unnamed;

public final class MeanFunction extends AbstractNumericFunction {

    @Override
    public double evaluate(final double[] values) {
        if (values.length > 0) {
            return MathFunctions.min(values);
        } else {
            return 0.0;
        }
    }
}
