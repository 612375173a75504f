/*
 * Matrix of doubles that stores only non-zero entries in a SparseStorage keyed by the row-major
 * index row * cols + column. The storage is created with 0.0, and addTo and multiply read an
 * absent key as that value. The write paths in set, addTo, scaleAt and the sparse product remove a
 * key whose result is exactly 0.0 instead of storing it. Operations against another SparseMatrix
 * visit only stored entries. Other RealMatrix arguments go to the superclass, or, for multiply, to
 * a dense result.
 */
package unnamed;

import java.io.Serializable;

public class SparseMatrix extends AbstractMatrix implements Marker2, Serializable {

    private final SparseStorage data;
    private final int rows;
    private final int cols;
    private static final long serialVersionUID = -5962461716457143437L;

    /**
     * Bounds are checked first because the flat index would otherwise alias. With 3 columns, (0,3)
     * and (1,0) both map to index 3.
     */
    @Override
    public double valueAt(int row, int column) throws IndexException2 {
        Matrices.checkRowIndex(this, row);
        Matrices.checkColumnIndex(this, column);
        return data.get(index(row, column));
    }

    @Override
    public SparseMatrix add(RealMatrix m) throws IllegalArgumentException {
        try {
            return add((SparseMatrix) m);
        } catch (ClassCastException e) {
            return (SparseMatrix)super.add(m);
        }
    }

    @Override
    public SparseMatrix copy() {
        return new SparseMatrix(this);
    }

    /**
     * Starts from a copy of this matrix and visits only m's stored entries, since positions where
     * m is zero are already correct in the copy. The flat index is split back into row and column.
     * With 3 columns, index 7 gives r = 2 and c = 1.
     */
    public SparseMatrix subtract(SparseMatrix m) throws IllegalArgumentException {
        Matrices.checkSameShapeStrict(this, m);
        SparseMatrix result = new SparseMatrix(this);
        EntryIterator ei = m.data.iterator();
        while (ei.hasNext()) {
            ei.next();
            int r = ei.index() / cols;
            int c = ei.index() - r * cols;
            result.set(r, c, valueAt(r, c) - ei.value());
        }
        return result;
    }

    /**
     * For each stored (r,c) of this matrix, adds value times m(c,mc) into result (r,mc), but only
     * for columns where m stores an entry, so zero products are never visited. The result has this
     * matrix's rows and m's columns. A partial sum that cancels to exactly 0.0 is removed.
     */
    public SparseMatrix multiply(SparseMatrix m) throws IllegalArgumentException {
        Matrices.checkMultipliable(this, m);
        int rc = m.getColumns();
        SparseMatrix result = new SparseMatrix(rows, rc);
        EntryIterator ei = data.iterator();
        while (ei.hasNext()) {
            ei.next();
            double value = ei.value();
            int index = ei.index();
            int r = index / cols;
            int c = index % cols;
            for (int mc = 0; mc < rc; mc++) {
                int offset = m.index(c, mc);
                if (m.data.contains(offset)) {
                    int ri = result.index(r, mc);
                    double newValue = result.data.get(ri) + value * m.data.get(offset);
                    if (newValue == 0.0) {
                        result.data.remove(ri);
                    } else {
                        result.data.put(ri, newValue);
                    }
                }
            }
        }
        return result;

    }

    public SparseMatrix add(SparseMatrix m) throws IllegalArgumentException {
        Matrices.checkSameShapeStrict(this, m);
        SparseMatrix result = new SparseMatrix(this);
        EntryIterator ei = m.data.iterator();
        while (ei.hasNext()) {
            ei.next();
            int r = ei.index() / cols;
            int c = ei.index() - r * cols;
            result.set(r, c, valueAt(r, c) + ei.value());
        }
        return result;
    }

    /**
     * A new matrix stores no entries, so it is all zeros.
     */
    public SparseMatrix(int rows, int cols) {
        super(rows, cols);
        this.rows = rows;
        this.cols = cols;
        this.data = new SparseStorage(0.0);
    }

    @Override
    public int getColumns() {
        return cols;
    }

    /**
     * Row-major mapping in int arithmetic. With 4 columns, (2,1) maps to 9. A rows * cols product
     * above Integer.MAX_VALUE wraps around.
     */
    private int index(int row, int column) {
        return row * cols + column;
    }

    /**
     * Takes m's dimensions and builds its own SparseStorage from m's.
     */
    public SparseMatrix(SparseMatrix m) {
        this.rows = m.rows;
        this.cols = m.cols;
        this.data = new SparseStorage(m.data);
    }

    @Override
    public RealMatrix multiply(RealMatrix m) throws IllegalArgumentException {
        try {
            return multiply((SparseMatrix) m);
        } catch (ClassCastException e) {
            Matrices.checkMultipliable(this, m);
            int rc = m.getColumns();
            DenseMatrix2 result = new DenseMatrix2(rows, rc);
            EntryIterator ei = data.iterator();
            while (ei.hasNext()) {
                ei.next();
                double value = ei.value();
                int index = ei.index();
                int r = index / cols;
                int c = index % cols;
                for (int mc = 0; mc < rc; mc++) {
                    result.addTo(r, mc, value * m.valueAt(c, mc));
                }
            }
            return result;
        }
    }

    @Override
    public void set(int row, int column, double value) throws IndexException2 {
        Matrices.checkRowIndex(this, row);
        Matrices.checkColumnIndex(this, column);

        if (value == 0.0) {
            data.remove(index(row, column));
        } else {
            data.put(index(row, column), value);
        }
    }

    @Override
    public SparseMatrix createEmpty(int rows, int columns) {
        return new SparseMatrix(rows, columns);
    }

    @Override
    public void addTo(int row, int column, double value) throws IndexException2 {
        Matrices.checkRowIndex(this, row);
        Matrices.checkColumnIndex(this, column);
        int index = index(row, column);
        double newValue = data.get(index) + value;
        if (newValue == 0.0) {
            data.remove(index);
        } else {
            data.put(index, newValue);
        }
    }

    @Override
    public SparseMatrix subtract(RealMatrix m) throws IllegalArgumentException {
        try {
            return subtract((SparseMatrix) m);
        } catch (ClassCastException e) {
            return (SparseMatrix)super.subtract(m);
        }
    }

    @Override
    public void scaleAt(int row, int column, double factor) throws IndexException2 {
        Matrices.checkRowIndex(this, row);
        Matrices.checkColumnIndex(this, column);
        int index = index(row, column);
        double newValue = data.get(index) * factor;
        if (newValue == 0.0) {
            data.remove(index);
        } else {
            data.put(index, newValue);
        }
    }

    @Override
    public int getRows() {
        return rows;
    }
}
