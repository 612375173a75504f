/*
 * Stores a rectangular matrix of Arithmetic values sparsely, keeping only cells whose value
 * differs from the field's zero in an IntKeyMap keyed by a row-major index. Every cell accessor
 * bounds-checks with checkRow and checkColumn before computing the key with index(). setCell,
 * addToCell and subtractFromCell share one rule: a result equal to zero deletes the key, and
 * anything else is stored. Copies are made either cell by cell from any FilterBank or by copying
 * the map of another Matrix3.
 */
package unnamed;

public class Matrix3<T extends Arithmetic<T>> extends AbstractMatrix<T> {
    /**
     * Holds only non-zero cells; setCell and the add/subtract methods remove a key rather than
     * store the field's zero.
     */
    private final IntKeyMap<T> storage;
    private final int rows;
    private final int columns;

    private static final long serialVersionUID = 9078068119297757342L;

    /**
     * Without dimensions, rows and columns stay 0, so getRowCount and getColumnCount report 0.
     */
    public Matrix3(Pair2<T> source) {
        super(source);
        rows = 0;
        columns = 0;
        this.storage = new IntKeyMap<T>(source);
    }

    public Matrix3(Pair2<T> source, int rows, int columns) throws IllegalArgumentException {
        super(source, rows, columns);
        this.rows = rows;
        this.columns = columns;
        this.storage = new IntKeyMap<T>(source);
    }

    /**
     * Row-major flattening, e.g. with 3 columns cell (2, 1) maps to 2*3+1 = 7; callers
     * bounds-check first, so each in-range cell gets its own key.
     */
    private int index(int i, int j) {
        return i * columns + j;
    }

    /**
     * Walking every cell through setCell keeps zero cells of the source out of storage; rows and
     * columns are assigned first because index() reads columns.
     */
    public Matrix3(FilterBank<T> matrix) {
        super(matrix.getField(), matrix.getRowCount(), matrix.getColumnCount());
        rows = matrix.getRowCount();
        columns = matrix.getColumnCount();
        storage = new IntKeyMap<T>(getField());
        for (int row = 0; row < rows; row++) {
            for (int column = 0; column < columns; column++) {
                setCell(row, column, matrix.getCell(row, column));
            }
        }
    }

    @Override
    public FilterBank<T> copy() {
        return new Matrix3<T>(this);
    }

    /**
     * Copies the other matrix's map directly instead of walking its cells.
     */
    public Matrix3(Matrix3<T> matrix) {
        super(matrix.getField(), matrix.getRowCount(), matrix.getColumnCount());
        rows = matrix.getRowCount();
        columns = matrix.getColumnCount();
        this.storage = new IntKeyMap<T>(matrix.storage);
    }

    @Override
    public int getColumnCount() {
        return columns;
    }

    @Override
    public T getCell(int rowIndex, int columnIndex) throws IndexException2 {
        checkRow(rowIndex);
        checkColumn(columnIndex);
        return storage.get(index(rowIndex, columnIndex));
    }

    @Override
    public int getRowCount() {
        return rows;
    }

    @Override
    public void setCell(int rowIndex, int columnIndex, T value) throws IndexException2 {
        checkRow(rowIndex);
        checkColumn(columnIndex);
        // Removing instead of storing zero keeps storage sparse; any value equal to the zero is
        // dropped.
        if (getField().getZero().equals(value)) {
            this.storage.remove(index(rowIndex, columnIndex));
        } else {
            this.storage.put(index(rowIndex, columnIndex), value);
        }
    }

    @Override
    public void addToCell(int rowIndex, int columnIndex, T value) throws IndexException2 {
        checkRow(rowIndex);
        checkColumn(columnIndex);
        int cellIndex = index(rowIndex, columnIndex);
        T orig = this.storage.get(cellIndex);
        T returnVal = orig.add(value);
        // Example: adding -5 to a stored 5 gives zero, so the key is deleted instead of holding 0.
        if (getField().getZero().equals(returnVal)) {
            this.storage.remove(cellIndex);
        } else {
            this.storage.put(cellIndex, returnVal);
        }
    }

    @Override
    public void subtractFromCell(int rowIndex, int columnIndex, T value) throws IndexException2 {
        checkRow(rowIndex);
        checkColumn(columnIndex);
        int cellIndex = index(rowIndex, columnIndex);
        T orig = this.storage.get(cellIndex);
        T returnVal = orig.subtract(value);
        if (getField().getZero().equals(returnVal)) {
            this.storage.remove(cellIndex);
        } else {
            this.storage.put(cellIndex, returnVal);
        }
    }

    @Override
    public FilterBank<T> createMatrix(int rowDimension, int columnDimension) throws IllegalArgumentException {
        // Returns a new, empty sparse matrix of the requested size on the same field.
        return new Matrix3<T>(getField(), rowDimension, columnDimension);
    }
}
