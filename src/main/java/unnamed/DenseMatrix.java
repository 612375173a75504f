/*
 * Implements a real matrix stored as a rectangular array of rows (`data[row][col]`), overriding
 * the generic operations with direct array loops. Constructors either copy the input through
 * `setSubMatrix`, whose null-data branch allocates and validates, or adopt the caller's array
 * after the same shape checks. `multiply`, `add` and `subtract` take a fast path when the argument
 * is also a `DenseMatrix` and otherwise fall back to the superclass. The map methods rewrite
 * entries in place, while the visit methods only read them. Both families first tell the callback
 * the matrix size and the index range, then walk it in row or column order.
 */
package unnamed;

import java.io.Serializable;

public class DenseMatrix extends AbstractMatrix implements Serializable {

	private static final long serialVersionUID = -1067294169172445528L;

	/**
	 * Row arrays shared with callers of `getData` and of the non-copying constructor, so outside
	 * writes show up here. It stays null after the no-argument constructor until `setSubMatrix`
	 * fills it. Shape checks in this class require every row to have the length of row 0.
	 */
	public double[][] data;

	@Override
	public RealMatrix copy() {
		// `copyData` already makes a fresh array, so the new matrix adopts it with `copyArray`
		// false instead of copying it a second time.
		return new DenseMatrix(copyData(), false);
	}

    private double[][] copyData() {
        // Each destination row is sized from row 0 and filled with `data[i].length` elements,
        // which relies on all rows having equal length.
        final int nRows = getRowCount();
        final double[][] dataCopy = new double[nRows][getColumnCount()];
        for (int i = 0; i < nRows; i++) {
            System.arraycopy(data[i], 0, dataCopy[i], 0, data[i].length);
        }
        return dataCopy;
    }

	public DenseMatrix(double[][] d) throws IllegalArgumentException,
			NullPointerException {
		// Delegates to `setSubMatrix` at offset (0, 0), whose null-data branch validates the shape
		// and copies every row.
		initFrom(d);
	}

	public DenseMatrix(double[][] d, boolean copyArray)
			throws IllegalArgumentException, NullPointerException {
		if (copyArray) {
			initFrom(d);
		} else {
            // Without copying, the matrix aliases `d`, so `d` is checked here with the same rules
            // `setSubMatrix` applies. For example, `{{1,2},{3,4,5}}` fails at r = 1 with
            // ROW_LENGTH_MISMATCH(2, 3).
            if (d == null) {
                throw new NullPointerException();
            }
			final int nRows = d.length;
			if (nRows == 0) {
				throw MessageFormatter.newIllegalArgument(Messages4.NO_ROWS);
			}
			final int nCols = d[0].length;
			if (nCols == 0) {
				throw MessageFormatter
						.newIllegalArgument(Messages4.NO_COLUMNS);
			}
			for (int r = 1; r < nRows; r++) {
				if (d[r].length != nCols) {
					throw MessageFormatter.newIllegalArgument(
							Messages4.ROW_LENGTH_MISMATCH, 
							nCols, d[r].length);
				}
			}
			data = d;
		}
	}

	/**
	 * Builds an n×1 column matrix. For example, `{7, 8}` gives rows `{7}` and `{8}`.
	 */
	public DenseMatrix(double[] v) {
        int n = v.length;
        data = new double[n][1];
        for (int row = 0; row < n; row++) {
            data[row][0] = v[row];
        }
	}

	public DenseMatrix(int rowDimension, int columnDimension)
			throws IllegalArgumentException {
		// The superclass receives the requested dimensions before the zero-filled array is
		// allocated.
		super(rowDimension, columnDimension);
		data = new double[rowDimension][columnDimension];
	}

    @Override
    public int getRowCount() {
    	// A null array counts as 0 rows, matching the empty state left by the no-argument
    	// constructor.
    	return data == null ? 0 : data.length;
	}

	@Override
	public int getColumnCount() {
		// The column count is taken from row 0 alone, which is valid only while rows are
		// rectangular.
		return (data == null || data[0] == null) ? 0 : data[0].length;
	}

	@Override
	public RealMatrix createMatrix(final int rowDimension,
			final int columnDimension) throws IllegalArgumentException {
		return new DenseMatrix(rowDimension, columnDimension);
	}

	@Override
	public double getEntry(int row, int column) throws IndexException2 {
		try {
			// The bounds check comes from the array access itself. The resulting
			// `ArrayIndexOutOfBoundsException` is turned into an `IndexException2` carrying the
			// index pair and the matrix size. `setEntry`, `addToEntry` and `multiplyEntry` do the
			// same.
			return data[row][column];
		} catch (ArrayIndexOutOfBoundsException e) {
			throw new IndexException2(
					Messages4.INDEX_OUT_OF_RANGE, 
					Integer.valueOf(row),
					Integer.valueOf(column), 
					Integer.valueOf(getRowCount()),
					Integer.valueOf(getColumnCount()));
		}
	}

	@Override
    public void setEntry(int row, int column, double value)
            throws IndexException2 {
		try {
			data[ row ][ column ] = value ;
		} catch (ArrayIndexOutOfBoundsException e) {
			throw new IndexException2(
                    Messages4.INDEX_OUT_OF_RANGE,
                    Integer.valueOf(row),
                    Integer.valueOf(column),
                    Integer.valueOf(getRowCount()),
                    Integer.valueOf(getColumnCount()));
		}
	}

    @Override
    public void addToEntry(int row, int column, double increment)
            throws IndexException2 {
        try {
            data[ row ][ column ] += increment ;
        } catch (ArrayIndexOutOfBoundsException e) {
            throw new IndexException2(
                    Messages4.INDEX_OUT_OF_RANGE,
                    Integer.valueOf(row),
                    Integer.valueOf(column),
                    Integer.valueOf(getRowCount()),
                    Integer.valueOf(getColumnCount()));
        }
    }

	@Override
    public void multiplyEntry(int row, int column, double factor)
            throws IndexException2 {
		try {
			data[ row ][ column ] *= factor ;
		} catch (ArrayIndexOutOfBoundsException e) {
			throw new IndexException2(
					Messages4.INDEX_OUT_OF_RANGE,
					Integer.valueOf(row),
					Integer.valueOf(column),
					Integer.valueOf(getRowCount()),
					Integer.valueOf(getColumnCount()));
		}
	}

    @Override
	public RealMatrix multiply(RealMatrix m)
			throws IllegalArgumentException {
		try {
			// The cast probes for the dense fast path. Any other `RealMatrix` type raises
			// `ClassCastException` and is handled by the generic superclass code.
			return multiply((DenseMatrix) m);
		} catch (ClassCastException e) {
			return super.multiply(m);
		}
	}

    public DenseMatrix multiply(DenseMatrix m)
			throws IllegalArgumentException {
		// The product is computed as out[r][c] = Σᵢ this[r][i]·m[i][c], with i running over this
		// matrix's columns. For example, a 2×3 matrix times a 3×4 matrix gives a 2×4 result with
		// nSum = 3.
		Matrices.checkMultipliable(this, m);
		final int nRows = getRowCount();
		final int nCols = m.getColumnCount();
		final int nSum = getColumnCount();
		final double[][] outData = new double[nRows][nCols];
		for (int row = 0; row < nRows; row++) {
			// The current row of each operand is held in a local so the inner loop avoids repeated
			// two-level indexing into `data`.
			final double[] dataRow = data[row];
			final double[] outDataRow = outData[row];
			for (int col = 0; col < nCols; col++) {
				double sum = 0;
				for (int i = 0; i < nSum; i++) {
					sum += dataRow[i] * m.data[i][col];
				}
				outDataRow[col] = sum;
			}
		}
		// `outData` is freshly allocated and not shared, so the result adopts it without a copy.
		return new DenseMatrix(outData, false);
	}
	
	
	@Override
	public RealMatrix add(RealMatrix m) throws IllegalArgumentException {
		try {
			return add((DenseMatrix) m);
		} catch (ClassCastException e) {
			return super.add(m);
		}
	}
	
	public DenseMatrix add(DenseMatrix m) throws IllegalArgumentException {
		// Adds entry by entry after a strict shape check, and returns a new matrix that adopts the
		// freshly built array.
		Matrices.checkSameShapeStrict(this, m);
		final int nRows = getRowCount();
		final int nCols = getColumnCount();
		final double[][] outData = new double[nRows][nCols];
		for (int row = 0; row < nRows; row++) {
			final double[] dataRow = data[row];
			final double[] mRow = m.data[row];
			final double[] outDataRow = outData[row];
			for (int col = 0; col < nCols; col++) {
				outDataRow[col] = dataRow[col] + mRow[col];
			}
		}
		return new DenseMatrix(outData, false);
	}

	public DenseMatrix subtract(DenseMatrix m) throws IllegalArgumentException {
		// Mirrors `add` but subtracts entry by entry. This path checks shape with
		// `checkSameShape`, while `add` uses `checkSameShapeStrict`.
		Matrices.checkSameShape(this, m);
		final int nRows = getRowCount();
		final int nCols = getColumnCount();
		final double[][] outData = new double[nRows][nCols];
		for (int row = 0; row < nRows; row++) {
			final double[] dataRow = data[row];
			final double[] mRow = m.data[row];
			final double[] outDataRow = outData[row];
			for (int col = 0; col < nCols; col++) {
				outDataRow[col] = dataRow[col] - mRow[col];
			}
		}
		return new DenseMatrix(outData, false);
	}

	@Override
	public double[][] getDataCopy() {
		return copyData();
	}
	
	public double[][] getData() {
		// Returns the live array, not a copy, so writes through it change this matrix. Use
		// `getDataCopy` for an independent array.
		return data;
	}

    @Override
    public void setSubMatrix(double[][] subMatrix, int row, int column)
            throws IndexException2 {
		// A null `data` only occurs during construction or after the no-argument constructor. In
		// that case the submatrix becomes the whole matrix, so positive offsets are rejected with
		// `IllegalStateException`.
		if (data == null) {
			if (row > 0) {
				throw MessageFormatter.newIllegalState(
						Messages4.ROW_OFFSET_NOT_ZERO,
						Integer.valueOf(row));
			}
			if (column > 0) {
				throw MessageFormatter.newIllegalState(
						Messages4.COLUMN_OFFSET_NOT_ZERO,
						Integer.valueOf(column));
			}
			int nRows = subMatrix.length;
			if (nRows == 0) {
				throw MessageFormatter.newIllegalArgument(Messages4.NO_ROWS);
			}
			final int nCols = subMatrix[0].length;
			if (nCols == 0) {
				throw MessageFormatter
						.newIllegalArgument(Messages4.NO_COLUMNS);
			}
			// `data` is assigned before all rows are checked. A mismatch found at row i therefore
			// throws after rows before i have been copied.
			data = new double[subMatrix.length][nCols];
			for (int i = 0; i < data.length; i++) {
				if (subMatrix[i].length != nCols) {
					throw MessageFormatter.newIllegalArgument(
							Messages4.ROW_LENGTH_MISMATCH,
							nCols,
							subMatrix[i].length);
				}
				System.arraycopy(subMatrix[i], 0, data[i + row], column,
						nCols);
			}
		} else {
			// Once `data` exists, placement into the current matrix is left to the superclass.
			super.setSubMatrix(subMatrix, row, column);
		}
	}

	/**
	 * Runs `setSubMatrix` while `data` is still null, so it takes the allocate-and-copy branch.
	 */
	private void initFrom(double[][] d) {
		setSubMatrix(d, 0, 0);
	}

	/**
	 * Leaves `data` null, so both counts read 0 until `setSubMatrix` supplies the contents.
	 */
	public DenseMatrix() {
	}

    @Override
    public double mapColumnMajor(Evaluator f) throws FormattedArgumentException2 {
        final int rows = getRowCount();
        final int columns = getColumnCount();
        // The evaluator is told the full size and the whole index range before any `evaluate`
        // call, and its `getValue` is the method's result.
        f.apply(rows, columns, 0, rows-1, 0, columns-1);
        // Uses column-major order: the column index is the outer loop, and each entry is replaced
        // by `evaluate(i, j, old)`.
        for (int j=0; j<columns; ++j) {
            for (int i=0; i<rows; ++i) {
                final double[] dataI = data[ i ] ;
                dataI[ j ] = f.evaluate( i, j, dataI[ j ] );
            }
        }
        return f.getValue();
    }
    
    @Override
    public double mapRowMajor(Evaluator f) throws FormattedArgumentException2 {
        final int rows = getRowCount();
        final int columns = getColumnCount();
        f.apply(rows, columns, 0, rows-1, 0, columns-1);
        // Uses row-major order, so each row array is fetched once and its entries are replaced
        // left to right.
        for (int i=0; i<rows; ++i) {
            final double[] dataI = data[ i ] ;
            for (int j=0; j<columns; ++j) {
                dataI[ j ] = f.evaluate( i, j, dataI[ j ] );
            }
        }
        return f.getValue();
    }
    
    @Override
    public double mapRangeColumnMajor(
            Evaluator f,
            int rowStart,
            int rowEnd,
            int columnStart,
            int columnEnd)
        throws IndexException2,
            FormattedArgumentException2
    {
        // The range is validated before the evaluator is configured. Bounds are inclusive, so
        // rowStart = 1 and rowEnd = 2 covers two rows.
        Matrices.checkRanges(this, rowStart, rowEnd, columnStart, columnEnd);
        f.apply(getRowCount(), getColumnCount(), rowStart, rowEnd, columnStart, columnEnd);
        for (int j=columnStart; j<=columnEnd; ++j) {
            for (int i=rowStart; i<=rowEnd; ++i) {
                final double[] dataI = data[ i ] ;
                dataI[ j ] = f.evaluate( i, j, dataI[ j ] );
            }
        }
        return f.getValue();
    }
    
    @Override
    public double mapRangeRowMajor(
            Evaluator f,
            int rowStart,
            int rowEnd,
            int columnStart,
            int columnEnd)
        throws IndexException2,
            FormattedArgumentException2
    {
        // Behaves like `mapRangeColumnMajor` but walks rows in the outer loop. Bounds are checked
        // first and are inclusive.
        Matrices.checkRanges(this, rowStart, rowEnd, columnStart, columnEnd);
        f.apply(getRowCount(), getColumnCount(), rowStart, rowEnd, columnStart, columnEnd);
        for (int i=rowStart; i<=rowEnd; ++i) {
            final double[] dataI = data[ i ] ;
            for (int j=columnStart; j<=columnEnd; ++j) {
                dataI[ j ] = f.evaluate( i, j, dataI[ j ] );
            }
        }
        return f.getValue();
    }
    
    @Override
    public double visitColumnMajor(Settings visitor) throws FormattedArgumentException2 {
        final int rows = getRowCount();
        final int columns = getColumnCount();
        // The visitor receives the full size and range first, then reads each entry in column
        // order. No entry is written.
        visitor.setRange(rows, columns, 0, rows-1, 0, columns-1);
        for (int j=0; j<columns; ++j) {
            for (int i=0; i<rows; ++i) {
                visitor.accept(i, j, data[ i ][ j ]);
            }
        }
        return visitor.getResult();
    }
    
    @Override
    public double visitRowMajor(Settings visitor) throws FormattedArgumentException2 {
        final int rows = getRowCount();
        final int columns = getColumnCount();
        // Row-major, read-only walk. The visitor's `getResult` is returned.
        visitor.setRange(rows, columns, 0, rows-1, 0, columns-1);
        for (int i=0; i<rows; ++i) {
            final double[] dataI = data[ i ] ;
            for (int j=0; j<columns; ++j) {
                visitor.accept( i, j, dataI[ j ] );
            }
        }
        return visitor.getResult();
    }
    
    @Override
    public double visitRangeColumnMajor(
            Settings visitor,
            int rowStart,
            int rowEnd,
            int columnStart,
            int columnEnd)
        throws IndexException2,
        FormattedArgumentException2 {
        // Range checks come first, then the visitor sees the sub-range. Bounds are inclusive on
        // both ends.
        Matrices.checkRanges(this, rowStart, rowEnd, columnStart, columnEnd);
        visitor.setRange(getRowCount(), getColumnCount(), rowStart, rowEnd, columnStart, columnEnd);
        for (int j=columnStart; j<=columnEnd; ++j) {
            for (int i=rowStart; i<=rowEnd; ++i) {
                visitor.accept(i, j, data[ i ][ j ]);
            }
        }
        return visitor.getResult();
    }

    @Override
    public double visitRangeRowMajor(
            Settings visitor,
            int rowStart,
            int rowEnd,
            int columnStart,
            int columnEnd)
        throws
            IndexException2,
            FormattedArgumentException2 {
        // Row-major, read-only walk over an inclusive, checked sub-range.
        Matrices.checkRanges(this, rowStart, rowEnd, columnStart, columnEnd);
        visitor.setRange(getRowCount(), getColumnCount(), rowStart, rowEnd, columnStart, columnEnd);
        for (int i=rowStart; i<=rowEnd; ++i) {
            final double[] dataI = data[ i ] ;
            for (int j=columnStart; j<=columnEnd; ++j) {
                visitor.accept(i, j, dataI[ j ]);
            }
        }
        return visitor.getResult();
    }

    @Override
    public double[] preMultiply(final double[] v) throws IllegalArgumentException {
        final int nRows = getRowCount();
        final int nCols = getColumnCount();
        // Computes vᵀ·A, so `v` needs one element per row. For example, a 2×3 matrix with v = {a,
        // b} gives out[c] = a·data[0][c] + b·data[1][c], an array of length 3.
        if(v.length != nRows) {
            throw MessageFormatter.newIllegalArgument(
                    Messages4.DIMENSION_MISMATCH,
                    Integer.valueOf(v.length),
                    Integer.valueOf(nRows));
        }

        final double[] out = new double[nCols];
        for (int col = 0; col < nCols; ++col) {
            double sum = 0;
            for (int i = 0; i < nRows; ++i) {
                sum += data[i][col] * v[i];
            }
            out[col] = sum;
        }

        return out;
    }

    @Override
    public double[] operate(final double[] v) throws IllegalArgumentException {
        final int nRows = getRowCount();
        final int nCols = getColumnCount();

        // Computes A·v, so `v` needs one element per column. The result has one dot product per
        // row. For example, a 2×3 matrix gives an output of length 2.
        if( v.length != nCols ) {
            throw MessageFormatter.newIllegalArgument(
                    Messages4.DIMENSION_MISMATCH,
                    Integer.valueOf(v.length),
                    Integer.valueOf(nCols));
        }

        final double[] out = new double[nRows];
        for (int row = 0; row < nRows; ++row) {
            double sum = 0;
            final double[] dataRow = data[row];
            for (int i = 0; i < nCols; ++i) {
                sum += dataRow[i] * v[i];
            }
            out[row] = sum;
        }

        return out;
    }

    @Override
    public RealMatrix subtract(final RealMatrix m) throws IllegalArgumentException {
        try {
            // Takes the dense fast path when `m` is a `DenseMatrix`, and otherwise uses the
            // superclass `subtract`.
            return subtract((DenseMatrix) m);
        } catch (ClassCastException e) {
            return super.subtract(m);
        }
    }


}
