package unnamed;

/**
 * A rectangle of cells: rows from a first to a last, each over the same columns.
 */
public final class Range3 {

    private final int firstRow;
    private final int firstColumn;
    private final int lastColumn;
    private int lastRow;

    public Range3(final int row, final int firstColumn, final int lastColumn) {
        this.firstRow = row;
        this.lastRow = row;
        this.firstColumn = firstColumn;
        this.lastColumn = lastColumn;
    }

    /** Takes in the given row's columns where it is the next row over the same columns. */
    public boolean extend(final int row, final int firstColumn, final int lastColumn) {
        // Only the row right after the last one, over exactly the same columns, extends the range;
        // a gap, a repeated row or other columns leave it as it is.
        if (firstColumn == this.firstColumn && lastColumn == this.lastColumn && row == lastRow + 1) {
            lastRow = row;
            return true;
        }
        return false;
    }

    public boolean covers(final int row, final int column) {
        // All four bounds are inclusive.
        return row >= firstRow && row <= lastRow && column >= firstColumn && column <= lastColumn;
    }
}
