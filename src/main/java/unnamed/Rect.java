package unnamed;

/**
 * An area of cells by its first and last row (x) and column (y).
 */
public interface Rect extends ColorValue {

    /**
     * X is the row and Y the column here, not the other way round.
     */
    int getMinX();

    int getMinY();

    int getMaxX();

    int getMaxY();

    /** The part of this area in the given rows and columns, counted from its first row and column. */
    Rect crop(int firstRow, int lastRow, int firstColumn, int lastColumn);
}
