package unnamed;

/**
 * A rectangle of cell values, addressed from its top left cell.
 */
public interface RowSource extends ColorValue {

    int getHeight();

    int getWidth();

    /**
     * A single row or a single column is told apart by these tests.
     */
    boolean isRow();

    boolean isColumn();

    /** The value in the given row and column, both counted from 0. */
    ColorValue getCell(int row, int column);

    /** The given row, counted from 0. */
    RowSource getRow(int row);

    /** The given column, counted from 0. */
    RowSource getColumn(int column);

    /** The number of rows. */
    default int size() {
        // size counts rows and length counts columns. For example, a 3 by 5 rectangle gives size 3
        // and length 5.
        return getHeight();
    }

    /** The number of columns. */
    default int length() {
        return getWidth();
    }
}
