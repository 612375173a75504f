package unnamed;

/**
 * A rectangle of cells by its first (top left) and last (bottom right) cell.
 */
public class CellRange {

    /** The last row a column reaches. */
    private static final int LAST_ROW = 0xFFFF;

    private final CellPosition first;
    private final CellPosition last;

    public CellRange(CellPosition first, CellPosition last) {
        this.first = first;
        this.last = last;
    }

    public CellPosition getFirst() {
        return first;
    }

    public CellPosition getLast() {
        return last;
    }

    public int getFirstRow() {
        return first.getRow();
    }

    public int getLastRow() {
        return last.getRow();
    }

    public int getFirstColumn() {
        return first.getColumn();
    }

    public int getLastColumn() {
        return last.getColumn();
    }

    /** Whether the cells span whole columns: from the first row to the last, both absolute. */
    public static boolean isWholeColumn(CellPosition first, CellPosition last) {
        // A range from row 1 to the last row with either row relative is not taken as whole
        // columns.
        return first.getRow() == 0 && first.isRowAbsolute() && last.getRow() == LAST_ROW && last.isRowAbsolute();
    }

    /** The range, e.g. {@code $A$1:$B$4}; whole columns by their letters only, e.g. {@code A:B}. */
    public String formatRange() {
        if (isWholeColumn(first, last)) {
            // The columns' absolute flags are dropped: $A$1:$B$65536 becomes A:B.
            return CellPosition.columnName(first.getColumn()) + ':' + CellPosition.columnName(last.getColumn());
        }
        return first.format() + ':' + last.format();
    }
}
