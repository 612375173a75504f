package unnamed;

/**
 * Number arguments of the logarithm functions.
 */
public final class NumericValues {

    /** The natural logarithm of 10. */
    public static final double LN10 = Math.log(10.0);

    private NumericValues() {
    }

    /** The number an argument gives for the cell at the given row and column. */
    public static double toDouble(final ColorValue value, final int row, final int column) throws CodeException {
        return Blend.toDouble(Blend.resolve(value, row, column));
    }

    /** Throws the number error for a result that is not a finite number. */
    public static void checkFinite(final double result) throws CodeException {
        if (Double.isNaN(result) || Double.isInfinite(result)) {
            throw CodeException.badChecksum();
        }
    }
}
