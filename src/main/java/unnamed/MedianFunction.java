package unnamed;

/**
 * Returns the minimum of the values, or 0 when there are none.
 */
public final class MedianFunction extends AbstractNumericAggregate {

    @Override
    public double evaluate(double[] values) {
        return values.length > 0 ? MathFunctions.min(values) : 0.0;
    }

}
