package unnamed;

/**
 * Visitor of the cells of an {@link ArithmeticMatrix}: it is told the window it walks, then each cell
 * of the window with its value.
 */
public abstract class ArithmeticMatrixVisitor {

    /**
     * @param zero the zero element of the matrix's elements; the visitors here give no result of their own, so it is not kept
     */
    public ArithmeticMatrixVisitor(Arithmetic zero) {
    }

    /** Called once before the walk: the size of the matrix and the rows and columns of the window. */
    public abstract void setWindow(int totalRows, int totalCols, int windowTopRow, int windowRows, int windowLeftCol, int windowCols);

    /** Called for each cell of the window. */
    public abstract void setCell(int row, int col, Arithmetic value);
}
