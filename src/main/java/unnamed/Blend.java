package unnamed;

/**
 * Decoder of hidden texts. The texts are blank, so it returns them as given.
 * It also reduces the arguments of the expression language's functions to single values and numbers.
 */
public final class Blend {

    private Blend() {
    }

    public static String decode(Object text) {
        return text.toString();
    }

    public static String decodeString(Object text) {
        return text.toString();
    }

    /**
     * The single value an argument gives for the cell at the given row and column: the value of a
     * referenced cell, or the cell of an area in that row or column. An error value is thrown.
     */
    public static ColorValue resolve(ColorValue value, final int row, final int column) throws CodeException {
        // A reference gives the value of the cell it points at; an area gives one of its cells.
        if (value instanceof TileSource) {
            value = ((TileSource) value).getInnerValue();
        } else if (value instanceof RowSource) {
            value = chooseFromArea((RowSource) value, row, column);
        }
        // Checked after resolving, so an error held in a referenced cell is thrown too.
        if (value instanceof ErrorCode) {
            throw new CodeException((ErrorCode) value);
        }
        return value;
    }

    private static ColorValue chooseFromArea(final RowSource area, final int row, final int column)
        throws CodeException
    {
        // A single cell is used whatever the row and column are.
        if (area.getHeight() == 1 && area.getWidth() == 1) {
            return area.getCell(0, 0);
        }
        if (area instanceof TileBounds) {
            final TileBounds bounds = (TileBounds) area;
            // A column area gives its cell in the asked row when the row lies between its minimum
            // and maximum X.
            if (area.isColumn() && row >= bounds.getMinX() && row <= bounds.getMaxX()) {
                return area.getCell(row - bounds.getMinX(), 0);
            }
            if (area.isRow() && column >= bounds.getMinY() && column <= bounds.getMaxY()) {
                return area.getCell(0, column - bounds.getMinY());
            }
        }
        // Any other area, or a row or column outside the area, cannot be reduced to one value.
        throw CodeException.unsupported();
    }

    public static ColorValue apply(final ColorValue value, final int row, final int column) throws CodeException {
        return resolve(value, row, column);
    }

    public static ColorValue resolveValue(final ColorValue value, final int row, final int column)
        throws CodeException
    {
        return resolve(value, row, column);
    }

    /**
     * The single value an argument gives for the cell at the given row and column, or the error value
     * that stops it.
     */
    public static ColorValue blend(final ColorValue value, final int row, final int column) {
        try {
            return resolve(value, row, column);
        } catch (CodeException e) {
            return e.getCode();
        }
    }

    /**
     * A single value as a whole number, rounded down: blanks count 0, truth values 1 or 0,
     * texts as the number they read as; -1 where the value gives no number.
     */
    public static int toInt(final ColorValue value) {
        try {
            // Rounds towards minus infinity, so 2.7 gives 2 and -2.3 gives -3. Values beyond the
            // int range become Integer.MAX_VALUE or Integer.MIN_VALUE.
            return (int) Math.floor(toDouble(value));
        } catch (CodeException e) {
            return -1;
        }
    }

    /**
     * A single value as a number: blanks count 0, truth values 1 or 0, texts as the number they read as.
     */
    public static double toDouble(final ColorValue value) throws CodeException {
        if (value instanceof DoubleValueSource) {
            return ((DoubleValueSource) value).getValue();
        }
        if (value instanceof ColorConstants) {
            return ((ColorConstants) value).isTrue() ? 1.0 : 0.0;
        }
        if (value == EmptyItem.INSTANCE || value == BlankValue.INSTANCE) {
            return 0.0;
        }
        // A text that reads as no number is an error, not zero.
        if (value instanceof StringValue2) {
            final Double number = parseDouble(((StringValue2) value).getLabel());
            if (number == null) {
                throw CodeException.unsupported();
            }
            return number.doubleValue();
        }
        if (value instanceof ErrorCode) {
            throw new CodeException((ErrorCode) value);
        }
        throw CodeException.unsupported();
    }

    /**
     * The number a text reads as (digits with an optional sign, point and exponent, spaces around), or null.
     */
    public static Double parseDouble(final String text) {
        // A null text throws NullPointerException here.
        final String s = text.trim();
        final int len = s.length();
        int i = 0;
        if (i < len && (s.charAt(i) == '+' || s.charAt(i) == '-')) {
            i++;
        }
        int digits = 0;
        boolean point = false;
        for (; i < len; i++) {
            final char c = s.charAt(i);
            if (c >= '0' && c <= '9') {
                digits++;
            } else if (c == '.' && !point) {
                point = true;
            } else {
                break;
            }
        }
        // At least one digit is needed. ".5" and "1." are accepted, but "." and "+" are not.
        if (digits == 0) {
            return null;
        }
        if (i < len && (s.charAt(i) == 'e' || s.charAt(i) == 'E')) {
            i++;
            if (i < len && (s.charAt(i) == '+' || s.charAt(i) == '-')) {
                i++;
            }
            int expDigits = 0;
            for (; i < len && s.charAt(i) >= '0' && s.charAt(i) <= '9'; i++) {
                expDigits++;
            }
            if (expDigits == 0) {
                return null;
            }
        }
        // The whole text must match, so forms that Double.valueOf also takes, such as "NaN",
        // "Infinity", "0x1p3" or "1d", give null.
        if (i != len) {
            return null;
        }
        return Double.valueOf(s);
    }
}
