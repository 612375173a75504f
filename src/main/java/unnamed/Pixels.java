package unnamed;

/**
 * Arguments of the table lookup functions: the table, its rows and columns, the index arguments,
 * the search for a value.
 */
public final class Pixels {

    private Pixels() {
    }

    /** The table an argument gives: an area, or the area of one referenced cell. */
    public static RowSource toRowSource(final ColorValue value) throws CodeException {
        if (value instanceof RowSource) {
            return (RowSource) value;
        }
        if (value instanceof TileSource) {
            // All four offsets are zero, so the area is the one the reference points to.
            return ((TileSource) value).offset(0, 0, 0, 0);
        }
        // No other kind of value can serve as a table.
        throw CodeException.unsupported();
    }

    public static RowSource toSource(final ColorValue value) throws CodeException {
        return toRowSource(value);
    }

    /** Whether the range argument asks for the nearest match rather than an exact one. */
    public static boolean toBoolean(final ColorValue value, final int row, final int column) throws CodeException {
        final ColorValue v = Blend.resolve(value, row, column);
        // An omitted or blank argument means false.
        if (v == EmptyItem.INSTANCE || v == BlankValue.INSTANCE) {
            return false;
        }
        if (v instanceof ColorConstants) {
            return ((ColorConstants) v).isTrue();
        }
        if (v instanceof StringValue2) {
            final String s = ((StringValue2) v).getLabel();
            // Text counts only if it reads true or false in any case, such as TRUE or False; any
            // other text is an error.
            if (Boolean.toString(true).equalsIgnoreCase(s)) {
                return true;
            }
            if (Boolean.toString(false).equalsIgnoreCase(s)) {
                return false;
            }
            throw CodeException.unsupported();
        }
        // Any other value is taken as a number: nonzero is true, so 0.5 gives true.
        return Blend.toDouble(v) != 0.0;
    }

    public static boolean isInside(final ColorValue value, final int row, final int column) throws CodeException {
        return toBoolean(value, row, column);
    }

    /**
     * The index in the row of the entry matching the value: an equal one, or where the row is sorted
     * and the nearest is asked for, the last one not greater than the value.
     */
    public static int indexOf(final ColorValue value, final Sample entries, final boolean nearest)
        throws CodeException
    {
        // An error value to look for is raised as it is, before any search.
        if (value instanceof ErrorCode) {
            throw new CodeException((ErrorCode) value);
        }
        final WriterFactory comparer = RangeLookup.createMatcher(value);
        final int size = entries.getSize();
        // -1 marks that no entry has matched yet.
        int found = -1;
        for (int i = 0; i < size; i++) {
            final ComparisonResult result = comparer.toWriter(entries.getItem(i));
            // Entries of another type are skipped; they neither match nor end a nearest search.
            if (result.isTypeMismatch()) {
                continue;
            }
            if (result.isEqual()) {
                // An exact search returns the first equal entry; a nearest search keeps going and
                // keeps the last equal one.
                if (!nearest) {
                    return i;
                }
                found = i;
            } else if (nearest) {
                // In a sorted row the first greater entry ends the search: looking for 5 in 1, 3,
                // 7 stops at 7 and gives index 1.
                if (result.isLessThan()) {
                    break;
                }
                found = i;
            }
        }
        // Nothing found, an empty row included, gives the no-match error.
        if (found < 0) {
            throw new CodeException(ErrorValue.NO_MATCH);
        }
        return found;
    }

    public static int findIndex(final ColorValue value, final Sample entries, final boolean nearest)
        throws CodeException
    {
        return indexOf(value, entries, nearest);
    }

    /** A row or column number argument (counted from 1) as an index counted from 0. */
    public static int toInt(final ColorValue value, final int row, final int column) throws CodeException {
        final double number = Blend.toDouble(Blend.resolve(value, row, column));
        // Fractions are floored: 2.9 gives row 2, which is index 1.
        final int oneBased = (int) Math.floor(number);
        // Zero and negatives are rejected, and so is 0.5, which floors to 0.
        if (oneBased < 1) {
            throw CodeException.unsupported();
        }
        return oneBased - 1;
    }

    public static int toIndex(final ColorValue value, final int row, final int column) throws CodeException {
        return toInt(value, row, column);
    }

    /** The given row of the table, counted from 0. */
    public static Sample sampleAt(final RowSource table, final int row) {
        // Cells are read from the table on each call, so the sample follows later changes to the
        // table.
        return new Sample() {
            public int getSize() {
                return table.getWidth();
            }

            public ColorValue getItem(final int index) {
                return table.getCell(row, index);
            }
        };
    }

    /** The given column of the table, counted from 0. */
    public static Sample at(final RowSource table, final int column) {
        return new Sample() {
            public int getSize() {
                return table.getHeight();
            }

            public ColorValue getItem(final int index) {
                return table.getCell(index, column);
            }
        };
    }
}
