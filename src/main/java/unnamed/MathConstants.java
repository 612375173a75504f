package unnamed;

/**
 * Constants and number arguments of the numeric functions.
 */
public final class MathConstants {

    /** The natural logarithm of the base of the common logarithm, 10. */
    public static final double LN_BASE = Math.log(10.0);

    /** The number of decimal places where the call leaves it out. */
    public static final ColorValue DEFAULT_VALUE = new NumberValue(2.0);

    private MathConstants() {
    }

    /** The number an argument gives for the cell at the given row and column. */
    public static double toDouble(final ColorValue value, final int row, final int column) throws CodeException {
        // The argument is resolved for the cell first, then converted to a number.
        return Blend.toDouble(Blend.resolve(value, row, column));
    }

    /** Throws the number error for a result that is not a finite number. */
    public static void checkFinite(final double result) throws CodeException {
        // NaN and both infinities are rejected; any finite result passes.
        if (Double.isNaN(result) || Double.isInfinite(result)) {
            throw CodeException.badChecksum();
        }
    }
}
