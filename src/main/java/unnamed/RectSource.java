package unnamed;

/**
 * A value that stands for an area of cells.
 */
public interface RectSource extends ColorValue {

    /** The area at the given rows and columns, counted from this one's position. */
    Rect getRect(int firstRow, int lastRow, int firstColumn, int lastColumn);
}
