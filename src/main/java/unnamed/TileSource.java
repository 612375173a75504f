package unnamed;

/**
 * A reference to one cell: its row (x), its column (y) and its value.
 */
public interface TileSource extends RectSource {

    int getOriginX();

    int getOriginY();

    /** The value of the cell. */
    ColorValue getInnerValue();

    /** The area at the given rows and columns, counted from this cell. */
    TileBounds offset(int firstRow, int lastRow, int firstColumn, int lastColumn);

    /**
     * Delegates to getInnerValue, so both give the same value unless an implementation overrides
     * this default.
     */
    default ColorValue currentColor() {
        return getInnerValue();
    }

    /**
     * All three area views below return the same offset area, so changing offset changes each of
     * them.
     */
    default RowSource getArea(final int firstRow, final int lastRow, final int firstColumn, final int lastColumn) {
        return offset(firstRow, lastRow, firstColumn, lastColumn);
    }

    default TileBounds transform(final int firstRow, final int lastRow, final int firstColumn, final int lastColumn) {
        return offset(firstRow, lastRow, firstColumn, lastColumn);
    }

    default Rect getRect(final int firstRow, final int lastRow, final int firstColumn, final int lastColumn) {
        return offset(firstRow, lastRow, firstColumn, lastColumn);
    }
}
