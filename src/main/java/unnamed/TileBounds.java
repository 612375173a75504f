package unnamed;

/**
 * An area of cells at a place: its first and last row (x) and column (y).
 */
public interface TileBounds extends RowSource, Rect {

    /** The area at the given rows and columns, counted from this one's first row and column. */
    TileBounds offset(int firstRow, int lastRow, int firstColumn, int lastColumn);

    /**
     * transform and crop both give offset's result for the same four arguments.
     */
    default TileBounds transform(final int firstRow, final int lastRow, final int firstColumn, final int lastColumn) {
        return offset(firstRow, lastRow, firstColumn, lastColumn);
    }

    default Rect crop(final int firstRow, final int lastRow, final int firstColumn, final int lastColumn) {
        return offset(firstRow, lastRow, firstColumn, lastColumn);
    }

    /**
     * The row count is the height and the column count the width.
     */
    default int getRowCount() {
        return getHeight();
    }

    default int getColumnCount() {
        return getWidth();
    }
}
