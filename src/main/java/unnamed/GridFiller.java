/*
 * Matrix visitor that copies each visited cell into a 2D array supplied by the caller. setWindow
 * records the window's top-left corner, and setCell shifts indices so that corner lands at [0][0].
 */
package unnamed;

public class GridFiller
extends ArithmeticMatrixVisitor {
    private int rowOffset;
    private int colOffset;
    public final Arithmetic[][] cells;
    public final ArithmeticMatrix context;

    public GridFiller(ArithmeticMatrix context, Arithmetic zero, Arithmetic[][] gridBuffer) {
        super(zero);
        this.context = context;
        this.cells = gridBuffer;
    }

    @Override
    public void setWindow(int totalRows, int totalCols, int windowTopRow, int windowRows, int windowLeftCol, int windowCols) {
        this.rowOffset = windowTopRow;
        this.colOffset = windowLeftCol;
    }

    @Override
    public void setCell(int row, int col, Arithmetic value) {
        // Example: with window top row 3 and left column 2, cell (5,4) is stored at cells[2][2].
        // The buffer must be at least as large as the window.
        this.cells[row - this.rowOffset][col - this.colOffset] = value;
    }
}
