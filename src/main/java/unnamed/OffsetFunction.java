package unnamed;

public class OffsetFunction implements Distribution {
    public final double offset;
    public final AbstractContinuousDistribution function;

    public double applyOffset(double x) throws EvalException {
        double y = Double.NaN;

        try {
            y = this.function.evaluate(x) - this.offset;
        } catch (BaseException ex) {
            throw new EvalException(x, ex.getCode(), new Object[] {ex.getFirstArgument(), ex.getSecondArgument()});
        }

        if (Double.isNaN(y)) {
            throw new EvalException(x, ErrorCodes.NAN_RESULT, new Object[] {x, this.offset});
        }

        return y;
    }

    public OffsetFunction(AbstractContinuousDistribution function, double offset) {
        this.function = function;
        this.offset = offset;
    }
}
