package unnamed;

/**
 * Number arguments and results of the two-operand numeric operations.
 */
public final class Numbers {

    private Numbers() {
    }

    /** The number an argument gives for the cell at the given row and column. */
    public static double toDouble(final ColorValue value, final int row, final int column)
        throws EvaluationException
    {
        try {
            return MathConstants.toDouble(value, row, column);
        } catch (CodeException e) {
            // The code of the caught error is kept; only the exception type changes.
            throw new EvaluationException(e.getCode());
        }
    }

    /** Throws the number error for a result that is not a finite number. */
    public static void validate(final double result) throws EvaluationException {
        // NaN and both infinities end in the same error code.
        if (Double.isNaN(result) || Double.isInfinite(result)) {
            throw new EvaluationException(ErrorCode.BAD_CHECKSUM);
        }
    }
}
