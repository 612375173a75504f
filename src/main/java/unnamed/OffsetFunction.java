/*
 * Evaluates a distribution's cumulative probability at x minus a fixed offset, so the result is
 * zero where the probability equals the offset, e.g. at the median for an offset of 0.5.
 */
package unnamed;

public class OffsetFunction implements Signal {
    public final double offset;
    public final AbstractContinuousDistribution function;

    public double evaluate(double x) throws ValuesException {
        double y = Double.NaN;

        try {
            y = this.function.cumulativeProbability(x) - this.offset;
        } catch (BaseException ex) {
            throw new ValuesException(x, ex.getPattern(), new Object[] {ex.getFirstArgument(), ex.getSecondArgument()});
        }

        // A NaN result is never returned; it is reported with NAN_RESULT, x and the offset.
        if (Double.isNaN(y)) {
            throw new ValuesException(x, ErrorCodes.NAN_RESULT, new Object[] {x, this.offset});
        }

        return y;
    }

    public OffsetFunction(AbstractContinuousDistribution function, double offset) {
        this.function = function;
        this.offset = offset;
    }
}
