package unnamed;

/**
 * A named sheet of cell values.
 */
public interface GridSource {

    String getName();

    /**
     * The row and column pick the cell, and its value comes back as a ColorValue.
     */
    ColorValue getValue(int row, int column);
}
