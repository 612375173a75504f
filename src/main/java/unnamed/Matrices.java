/*
 * Static helpers that build matrices and vectors, check shapes and indexes before matrix
 * operations, and write matrices to and read them from object streams. fromElementMatrix and
 * fromSource pick a sparse bank above 4096 entries and a dense one otherwise. zeros and
 * fromDoubleArray switch between DenseMatrix and DenseMatrix2 at the same limit. The check methods
 * return normally on valid input and otherwise throw IndexException2 or the exception built by
 * MessageFormatter.newIllegalArgument. writeMatrix and readMatrixField share one stream layout, as
 * do writeVector and readVectorField.
 */
package unnamed;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.util.Arrays;

public class Matrices {


	/**
	 * Every member is static, so no instances are made.
	 */
	private Matrices() {}
	
	// up to 4096 entries the dense implementation is used
	public static <T extends Arithmetic<T>> FilterBank<T> fromElementMatrix(T[][] source){
		// Size comes from row 0, so an empty outer array throws ArrayIndexOutOfBoundsException; 64
		// by 64 is exactly 4096 and stays dense, while 64 by 65 is 4160 and goes sparse.
		if(source.length*source[0].length > 4096) {
			return new SparseFilterBank<>(source);
		}
		return new DenseFilterBank<>(source);
	}
	
	/**
	 * Same limit as fromElementMatrix, but the bank is sized rows by columns over the field given
	 * by source.
	 */
	public static <T extends Arithmetic<T>> FilterBank<T> fromSource(Pair2<T> source, int rows, int columns){
		if(rows*columns > 4096) {
			return new SparseFilterBank<>(source, rows, columns);
		}
		return new DenseFilterBank<>(source, rows, columns);
	}
	
	public static RealMatrix zeros(int rows, int columns) {
		// For example, 100 by 50 is 5000 entries and picks DenseMatrix2, while 60 by 60 is 3600
		// and picks DenseMatrix.
		if(rows*columns > 4096) {
			return new DenseMatrix2(rows, columns);
		}
		return new DenseMatrix(rows, columns);
	}
	public static DenseMatrix toDoubleMatrix(FilterBank<DoubleElement> matrix) {
		// The bank pushes its contents into the collector through accept, and the collector
		// assembles the DenseMatrix that is returned.
		DoubleMatrixCollector collector = new DoubleMatrixCollector();
		matrix.accept(collector);
		return collector.toDenseMatrix();
	}
	
	public static DenseMatrix fieldToDoubleMatrix(FilterBank<FieldElement> matrix) {
		FieldMatrixCollector collector = new FieldMatrixCollector();
		matrix.accept(collector);
		return collector.toDenseMatrix();
	}
	
	public static RealMatrix fromDoubleArray(double[][] source) {
		// Uses the same 4096 limit as zeros, measured on the first row, with DenseMatrix at or
		// below the limit.
		if(source.length*source[0].length <= 4096) {
			return new DenseMatrix(source);
		} else {
			return new DenseMatrix2(source);
		}
	}
	
	public static <T extends Arithmetic<T>> Matrix2<T> wrapVector(T[] source) {
		return new FieldVector2<>(source, true);
	}
	
	public static Matrix denseVector(double[] source) {
		return new EigenVector(source, true);
	}
	
	public static RealMatrix columnVector(double[] values) {
		int e = values.length;
		// Built through zeros, so the 4096 limit applies to the length; an empty array gives a 0
		// by 1 matrix.
		RealMatrix column = zeros(e, 1);
		for(int i = 0; i < e; i++) {
			column.setEntry(i, 0, values[i]);
		}
		return column;
	}
	
	public static <T extends Arithmetic<T>> FilterBank<T> columnVector(T[] values) {
		int e = values.length;
		// At least one element is needed because the new bank's field is taken from values[0].
		if(e == 0) {
			throw MessageFormatter.newIllegalArgument(Messages4.EMPTY_COLUMN_VECTOR);
		}
		FilterBank<T> column = fromSource(values[0].getValues(), e, 1);
		for(int i = 0; i < e; i++) {
			column.set(i, 0, values[i]);
		}
		return column;
	}
	
	public static RealMatrix rowVector(double[] values) {
		int e = values.length;
		// Mirror of the column form with a 1 by e matrix; an empty array gives 1 by 0.
		RealMatrix row = zeros(1, e);
		for(int i = 0; i < e; i++) {
			row.setEntry(0, i, values[i]);
		}
		return row;
	}
	
	public static <T extends Arithmetic<T>> FilterBank<T> rowVector(T[] values) {
		int e = values.length;
		if(e == 0) {
			throw MessageFormatter.newIllegalArgument(Messages4.EMPTY_ROW_VECTOR);
		}
		FilterBank<T> row = fromSource(values[0].getValues(), 1, e);
		for(int i = 0; i < e; i++) {
			row.set(0, i, values[i]);
		}
		return row;
	}
	
	public static <T extends Arithmetic<T>> FilterBank<T> diagonalElements(T[] elements) {
		// The field comes from elements[0], so an empty array throws
		// ArrayIndexOutOfBoundsException; only the main diagonal is set here.
		FilterBank<T> diagonal = fromSource(elements[0].getValues(), elements.length, elements.length);
		for(int i = 0; i < elements.length; i++) {
			diagonal.set(i, i, elements[i]);
		}
		return diagonal;
	}
	
	public static RealMatrix diagonal(double[] values) {
		// An n by n matrix from zeros; n of 64 stays at 4096 entries, while 65 gives 4225 and
		// crosses the limit.
		RealMatrix diagonal = zeros(values.length, values.length);
		for(int i = 0; i < values.length; i++) {
			diagonal.setEntry(i, i, values[i]);
		}
		return diagonal;
	}
	
	public static RealMatrix identity(int size) {
		// Only the diagonal is written, with 1.0 in each cell.
		RealMatrix matrix = zeros(size, size);
		for (int i = 0; i < size; i++) {
			matrix.setEntry(i, i, 1.0d);
		}
		return matrix;
	}
	
	/**
	 * Always dense whatever the size; the array is created with the zero element's runtime class
	 * so the generic cast holds, each row is filled with zero, and its diagonal cell is set to
	 * one.
	 */
	public static <T extends Arithmetic<T>> FilterBank<T> identity(Pair2<T> field, int size) {
		T zero = field.getZero();
		T one = field.getOne();
		@SuppressWarnings("unchecked")
		T[][] elements = (T[][]) Array.newInstance(zero.getClass(), size, size);
		for (int i = 0; i < size; i++) {
			T[] row = elements[i];
			Arrays.fill(row, zero);
			row[i] = one;
		}
		return new DenseFilterBank<>(elements, false);
	}
    
    public static void checkColumnIndex(SizedRange matrix, int index) throws IndexException2 {
        // Valid columns run from 0 to count minus 1; the exception carries the index and both
        // bounds.
        if (index < 0 || index >= matrix.getColumnCount()) {
            throw new IndexException2(Messages4.COLUMN_INDEX, index, 0, matrix.getColumnCount() - 1);
        }
    }

    public static void checkRowIndex(SizedRange matrix, int index) {
        if (index < 0 || index >= matrix.getRowCount()) {
            throw new IndexException2(Messages4.ROW_INDEX, index, 0, matrix.getRowCount() - 1);
        }
    }
    
    public static void checkRanges(SizedRange matrix, int rowStart, int rowEnd, int columnStart, int columnEnd) {
    	// Both ends are inclusive and must be valid indexes, checked before their order; rows 2 to
    	// 1 fail with ROW_RANGE_ORDER only after both pass checkRowIndex, and equal ends are
    	// allowed.
    	checkRowIndex(matrix, rowStart);
    	checkRowIndex(matrix, rowEnd);
    	if(rowStart > rowEnd) {
    		throw new IndexException2(Messages4.ROW_RANGE_ORDER, rowStart, rowEnd);
    	}
    	checkColumnIndex(matrix, columnStart);
    	checkColumnIndex(matrix, columnEnd);
    	if(columnStart > columnEnd) {
    		throw new IndexException2(Messages4.COLUMN_RANGE_ORDER, columnStart, columnEnd);
    	}
    }

    public static void checkMultipliable(SizedRange multiplicand, SizedRange multiplier) throws IllegalArgumentException {
        // The left column count must equal the right row count: 2x3 times 3x4 passes, 2x3 times
        // 4x3 fails.
        if (multiplicand.getColumnCount() != multiplier.getRowCount()) {
            throw MessageFormatter.newIllegalArgument(Messages4.NOT_MULTIPLIABLE, multiplicand.getRowCount(),
                                                      multiplicand.getColumnCount(), multiplier.getRowCount(),
                                                      multiplier.getColumnCount());
        }
    }

    public static void checkSameShape(SizedRange a, SizedRange b) throws IllegalArgumentException {
        // Rows and columns must both match; the message carries all four counts.
        if (a.getRowCount() != b.getRowCount() ||
            a.getColumnCount() != b.getColumnCount())
        {
            throw MessageFormatter.newIllegalArgument(Messages4.SHAPE_MISMATCH, a.getRowCount(),
                                                      a.getColumnCount(), b.getRowCount(), b.getColumnCount());
        }
    }
    
    public static void checkIndices(SizedRange matrix, int[] rows, int[] columns) throws IndexException2 {
    	// A product of zero means at least one array is empty; when both are empty the row message
    	// wins.
    	if(rows.length*columns.length == 0) {
    		if(rows.length == 0) {
    			throw new IndexException2(Messages4.NO_ROW_INDICES);
    		} else {
    			throw new IndexException2(Messages4.NO_COLUMN_INDICES);
    		}
    	}
    	// Rows are checked before columns, and the first bad index throws.
    	for(int row : rows) {
    		checkRowIndex(matrix, row);
    	}
    	for(int column : columns) {
    		checkColumnIndex(matrix, column);
    	}
    }
    
    /**
     * Same test as checkSameShape, reported under its own message key.
     */
    public static void checkSameShapeStrict(SizedRange a, SizedRange b) throws IllegalArgumentException {
    	if (a.getRowCount() != b.getRowCount() ||
    			a.getColumnCount() != b.getColumnCount()) {
    		throw MessageFormatter.newIllegalArgument(Messages4.SHAPE_MISMATCH_STRICT, a.getRowCount(),
    				a.getColumnCount(), b.getRowCount(), b.getColumnCount());
    	}
    }
    
    public static void writeMatrix(RealMatrix matrix, ObjectOutputStream out) throws IOException {
        int rows = matrix.getRowCount();
        int columns = matrix.getColumnCount();
        // Layout is row count, column count, then every entry row by row; a 2x3 matrix writes two
        // ints and six doubles.
        out.writeInt(rows);
        out.writeInt(columns);
        for (int i = 0; i < rows; i++) {
            for (int j = 0; j < columns; j++) {
            	out.writeDouble(matrix.getEntry(i, j));
            }
        }
    }
    
    public static void writeVector(Matrix vector, ObjectOutputStream out) throws IOException {
    	// Writes rows() as the length, then one double per row taken from getRowLength;
    	// readVectorField reads this layout back.
    	int size = vector.rows();
    	out.writeInt(size);
    	
    	for(int i = 0; i < size; i++) {
    		out.writeDouble(vector.getRowLength(i));
    	}
    }
    
    public static void readMatrixField(Object obj, String fieldName, ObjectInputStream in) throws ClassNotFoundException, IOException {
    	try {
    		int rows = in.readInt();
    		int columns = in.readInt();
    		// Reads the writeMatrix layout back into a fresh array.
    		double[][] values = new double[rows][columns];
    		for(int row = 0; row < rows; row++) {
    			double[] rowVec = values[row];
    			for(int col = 0; col < columns; col++) {
    				rowVec[col] = in.readDouble();
    			}
    		}
    		// Always a DenseMatrix whatever the size, unlike fromDoubleArray.
    		RealMatrix m = new DenseMatrix(values, false);
    		Class clazz = obj.getClass();
    		// getDeclaredField only sees fields declared by obj's own runtime class, not inherited
    		// ones; setAccessible lets private fields be set.
    		Field field = clazz.getDeclaredField(fieldName);
    		field.setAccessible(true);
    		field.set(obj, m);
    	} catch (NoSuchFieldException nsf) {
    		IOException ex = new IOException();
    		ex.initCause(nsf);
    		throw ex;
    	} catch (IllegalAccessException ill) {
    		IOException ex = new IOException();
    		ex.initCause(ill);
    		throw ex;
    	}
    }
    
    public static void readVectorField(Object obj, String fieldName, ObjectInputStream in) throws ClassNotFoundException, IOException {
    	try {
    		// Reads the writeVector layout: a length, then that many doubles.
    		int length = in.readInt();
    		double[] values = new double[length];
    		for(int i = 0; i < length; i++) {
    			values[i] = in.readDouble();
    		}
    		Matrix m = new EigenVector(values, false);
    		Class clazz = obj.getClass();
    		Field field = clazz.getDeclaredField(fieldName);
    		field.setAccessible(true);
    		field.set(obj, m);
    	} catch (NoSuchFieldException nsf) {
    		IOException ex = new IOException();
    		ex.initCause(nsf);
    		throw ex;
    	} catch (IllegalAccessException ill) {
    		IOException ex = new IOException();
    		ex.initCause(ill);
    		throw ex;
    	}
    }
    
    @Deprecated
    public static BigMatrix fromStringMatrix(String[][] values) {
    	// The deprecated factories below all build BigDecimalMatrix instances.
    	return new BigDecimalMatrix(values);
    }
    
    @Deprecated
    public static BigMatrix wrapBigMatrix(BigDecimal[][] values) {
    	return new BigDecimalMatrix(values);
    }
    
    @Deprecated
    public static BigMatrix createBigMatrix(BigDecimal[][] values, boolean copy) {
    	return new BigDecimalMatrix(values, copy);
    }
    
    @Deprecated
    public static BigMatrix wrapDoubleArray(double[][] doubles) {
    	return new BigDecimalMatrix(doubles);
    }
    
    @Deprecated
    public static BigMatrix columnBigDecimal(double[] values) {
    	int e = values.length;
    	BigDecimal[][] row = new BigDecimal[e][1];
    	for(int i = 0; i < e; i++) {
    		// new BigDecimal(double) keeps the exact binary value, so 0.1 becomes a long decimal
    		// expansion rather than 0.1.
    		row[i][0] = new BigDecimal(values[i]);
    	}
    	return new BigDecimalMatrix(row, false);
    }
    
    @Deprecated
    public static BigMatrix columnStringVector(String[] values) {
    	BigDecimal[] v = new BigDecimal[values.length];
    	for(int i = 0; i < values.length; i++) {
    		// new BigDecimal(String) throws NumberFormatException for text that is not a decimal
    		// number.
    		v[i] = new BigDecimal(values[i]);
    	}
    	return columnBigDecimal(v);
    }
    
    /**
     * Does not copy the elements.
     */
    @Deprecated
    public static BigMatrix columnBigDecimal(BigDecimal[] elements) {
    	int e = elements.length;
    	BigDecimal[][] v = new BigDecimal[e][1];
    	for(int i = 0; i < e; i++) {
    		v[i][0] = elements[i];
    	}
    	return new BigDecimalMatrix(v, false);
    }
    
    @Deprecated
    public static BigMatrix rowVectorBig(BigDecimal[] elements) {
    	int e = elements.length;
    	BigDecimal[][] v = new BigDecimal[1][e];
    	// The 1 by e array receives the element references through arraycopy.
    	System.arraycopy(elements, 0, v[0], 0, e);
    	return new BigDecimalMatrix(v, false);
    }
    
    @Deprecated
    public static BigMatrix rowBigDecimal(double[] elements) {
    	int e = elements.length;
    	BigDecimal[][] row = new BigDecimal[1][e];
    	for(int i = 0; i < e; i++) {
    		row[0][i] = new BigDecimal(elements[i]);
    	}
    	return new BigDecimalMatrix(row, false);
    }
    
    @Deprecated
    public static BigMatrix rowStringVector(String[] elements) {
    	BigDecimal[] v = new BigDecimal[elements.length];
    	for(int i = 0; i < elements.length; i++) {
    		v[i] = new BigDecimal(elements[i]);
    	}
    	return rowVectorBig(v);
    }
    
    @Deprecated
    public static BigMatrix identityBig(int size) {
    	// Each row is filled with BigDecimalMatrix.ZERO before its diagonal cell is set to ONE.
    	BigDecimal[][] ident = new BigDecimal[size][size];
    	for (int i = 0; i < size; i++) {
			BigDecimal[] row = ident[i];
			Arrays.fill(row, BigDecimalMatrix.ZERO);
			row[i] = BigDecimalMatrix.ONE;
		}
    	return new BigDecimalMatrix(ident, false);
    }
    
}
