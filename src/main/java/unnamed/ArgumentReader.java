package unnamed;

import java.util.Locale;

/**
 * Arguments of the text formatting function.
 */
public final class ArgumentReader {

    private ArgumentReader() {
    }

    private static ColorValue resolve(final Pixel value, final int row, final int column) throws LookupException {
        // Anything that is not a ColorValue, null included, is an invalid-value error.
        if (!(value instanceof ColorValue)) {
            throw new LookupException(ErrorValue.INVALID_VALUE);
        }
        try {
            return Blend.resolve((ColorValue) value, row, column);
        } catch (CodeException e) {
            // Carries the error code on, so callers handle a single exception type.
            throw new LookupException(e.getCode());
        }
    }

    /** The number an argument gives for the cell at the given row and column. */
    public static double readDouble(final Pixel value, final int row, final int column) throws LookupException {
        final ColorValue v = resolve(value, row, column);
        try {
            return Blend.toDouble(v);
        } catch (CodeException e) {
            throw new LookupException(e.getCode());
        }
    }

    /** The text an argument gives for the cell at the given row and column. */
    public static String readString(final Pixel value, final int row, final int column) throws LookupException {
        final ColorValue v = resolve(value, row, column);
        if (v instanceof StringValue2) {
            return ((StringValue2) v).getLabel();
        }
        if (v instanceof DoubleValueSource) {
            final double d = ((DoubleValueSource) v).getValue();
            // Whole numbers below 1e15 print without a decimal point: 3.0 gives "3", 2.5 gives
            // "2.5".
            if (d == Math.rint(d) && Math.abs(d) < 1e15) {
                return Long.toString((long) d);
            }
            return Double.toString(d);
        }
        if (v instanceof ColorConstants) {
            // Booleans print in capitals, as TRUE or FALSE.
            return Boolean.toString(((ColorConstants) v).isTrue()).toUpperCase(Locale.ROOT);
        }
        // Any other kind of value gives an empty text.
        return "";
    }
}
