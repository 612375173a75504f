package unnamed;

/**
 * An area of cells by its first and last row and column; its values come from the subclass.
 */
public abstract class GridRegion implements TileBounds {

    private final int firstRow;
    private final int firstColumn;
    private final int lastRow;
    private final int lastColumn;

    /**
     * The area of the given extents, whose x is the row and whose {@link Extents#getMaxY()}
     * and {@link Extents#getMinY()} give the first and the last column.
     */
    protected GridRegion(final Extents extents) {
        // Min y becomes the last column and max y the first; with min y 2 and max y 5, the columns
        // run from 5 to 2, and getWidth gives -2.
        this(extents.getMinX(), extents.getMaxY(), extents.getMaxX(), extents.getMinY());
    }

    protected GridRegion(final int firstRow, final int firstColumn, final int lastRow, final int lastColumn) {
        this.firstRow = firstRow;
        this.firstColumn = firstColumn;
        this.lastRow = lastRow;
        this.lastColumn = lastColumn;
    }

    public final int getFirstRow() {
        return firstRow;
    }

    public final int getFirstColumn() {
        return firstColumn;
    }

    public final int getLastRow() {
        return lastRow;
    }

    public final int getLastColumn() {
        return lastColumn;
    }

    public final int getWidth() {
        // Bounds are inclusive: columns 3 to 5 give a width of 3.
        return lastColumn - firstColumn + 1;
    }

    public final int getHeight() {
        // Bounds are inclusive: rows 4 to 4 give a height of 1.
        return lastRow - firstRow + 1;
    }

    public final int getMinX() {
        // x stands for rows and y for columns, matching the extents constructor.
        return firstRow;
    }

    public final int getMinY() {
        return firstColumn;
    }

    public final int getMaxX() {
        return lastRow;
    }

    public final int getMaxY() {
        return lastColumn;
    }

    public final boolean isRow() {
        // A single cell counts as both a row and a column.
        return firstRow == lastRow;
    }

    public final boolean isColumn() {
        return firstColumn == lastColumn;
    }

    public final ColorValue getCell(final int row, final int column) {
        // row and column count from the first row and column, as getTileAt takes them.
        return getTileAt(row, column);
    }

    public final RowSource getRow(final int row) {
        // getRow forwards to shiftRight and getColumn to shiftDown, as the comments of those
        // methods state.
        return shiftRight(row);
    }

    public final RowSource getColumn(final int column) {
        return shiftDown(column);
    }

    public final TileBounds offset(final int relFirstRow, final int relLastRow,
                                   final int relFirstColumn, final int relLastColumn) {
        // Row bounds come first, then column bounds, passed on in the same order.
        return subView(relFirstRow, relLastRow, relFirstColumn, relLastColumn);
    }

    /** The value in the given row and column, counted from the first ones. */
    public abstract ColorValue getTileAt(int relativeRow, int relativeColumn);

    /** The given row of this area, counted from its first. */
    public abstract GridRegion shiftRight(int offset);

    /** The given column of this area, counted from its first. */
    public abstract GridRegion shiftDown(int offset);

    /** The area at the given rows and columns, counted from this one's first row and column. */
    public abstract TileBounds subView(int relFirstRow, int relLastRow, int relFirstColumn, int relLastColumn);
}
