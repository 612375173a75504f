package unnamed;

/**
 * Returns the maximum of the values, or 0 when there are none.
 */
public final class MeanFunction2 extends AbstractNumericFunction {

    @Override
    public double evaluate(double[] values) {
        return values.length > 0 ? MathFunctions.max(values) : 0.0;
    }

}
