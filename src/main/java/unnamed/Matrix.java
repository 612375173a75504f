/*
 * Declares the contract of a numeric matrix type. It covers element-wise, scalar, array and matrix
 * arithmetic, reductions to a double, row and element setters, iterators over Level2 items, and
 * conversion to double arrays. It holds no code, so whether a Matrix-returning method changes the
 * receiver or builds a new object is left to each implementation. Many of the declared operations
 * are marked deprecated, including every parameterless method that returns a Matrix, and new
 * callers should prefer the members without that mark.
 */
package unnamed;

import java.util.Iterator;

public interface Matrix {
	@Deprecated
	Matrix scaleBy(double alpha);

	/**
	 * Declares the checked ValuesException, so every caller must catch it or declare it;
	 * applyOperatorCopy declares the same.
	 */
	Matrix applyOperator(Signal operator) throws ValuesException;

	@Deprecated
	Matrix negate();

	double sum();

	Matrix addScalar(double alpha);

	double dotArray(double[] a);

	Matrix multiply(Matrix M2);

	void setRow(int i, Matrix row);

	@Deprecated
	Matrix transpose();

	@Deprecated
	Matrix invert();

	Matrix subtractScalar(double g);

	Matrix add(Matrix M2);

	double dot(Matrix m);

	Matrix divideScalar(double alpha);

	@Deprecated
	Matrix abs();

	@Deprecated
	Matrix sqrt();

	@Deprecated
	Matrix square();

	/**
	 * Both this method and rowIterator yield Level2 elements rather than Matrix or double values.
	 */
	Iterator<Level2> iterator();

	@Deprecated
	Matrix exp();

	@Deprecated
	Matrix log();

	@Deprecated
	Matrix sin();

	@Deprecated
	Matrix cos();

	@Deprecated
	Matrix tan();

	Matrix powScalar(double g);

	@Deprecated
	Matrix ceil();

	Matrix floor();

	@Deprecated
	Matrix round();

	Matrix multiplyElementwise(Matrix M2);

	double innerProduct(Matrix B);

	@Deprecated
	Matrix reciprocal();

	double innerProductArray(double[] a);

	@Deprecated
	Matrix normalize();

	@Deprecated
	Matrix signum();

	Matrix applyOperatorCopy(Signal operator) throws ValuesException;

	@Deprecated
	Matrix clampZero();

	@Deprecated
	Matrix trace();

	/**
	 * Addresses a single element with one int index rather than a row and a column.
	 */
	void setElement(int ix, double value);

	@Deprecated
	Matrix determinant();

	Matrix subtractMatrix(Matrix M2);

	@Deprecated
	Matrix rank();

	Matrix addArray(double[] a);

	Matrix addArrayCopy(double[] a);

	@Deprecated
	Matrix sortValues();

	Matrix copy();

	Matrix divide(Matrix M2);

	@Deprecated
	Matrix identity();

	/**
	 * Takes an index and a length and returns a Matrix, not a count.
	 */
	Matrix getElementCount(int ix, int length);

	Matrix multiplyScalar(double alpha);

	Matrix powerScalarCopy(double g);

	@Deprecated
	Matrix conjugate();

	Matrix multiplyArray(double[] a);

	@Deprecated
	Matrix modScalar(double g);

	Matrix fillScalar(double alpha);

	@Deprecated
	Matrix diagonal();

	int rows();

	@Deprecated
	Matrix columns();

	@Deprecated
	Matrix isEmpty();

	double dotVector(double[] x);

	@Deprecated
	Matrix mean();

	@Deprecated
	Matrix median();

	double getRowLength(int i);

	/**
	 * Returns RealMatrix instead of Matrix, as fromArray does.
	 */
	RealMatrix compare(Matrix B);

	@Deprecated
	Matrix minimum();

	@Deprecated
	Matrix maximum();

	@Deprecated
	Matrix magnitude();

	@Deprecated
	Matrix bounds();

	void clear();

	@Deprecated
	Matrix flatten();

	@Deprecated
	Matrix eye();

	@Deprecated
	Matrix hash();

	double[] toArray();

	Matrix offsetScalar(double g);

	Matrix projectArray(double[] x);

	void setAll(double alpha);

	@Deprecated
	Matrix cloneMatrix();

	@Deprecated
	Matrix gradient();

	Iterator<Level2> rowIterator();

	Matrix solveArray(double[] x);

	double residual(Matrix M2);

	@Deprecated
	Matrix empty();

	@Deprecated
	Matrix jacobian();

	double[] toVector();

	double norm();

	double variance();

	Matrix scaleCopy(double alpha);

	@Deprecated
	Matrix inverseCopy();

	Matrix crossProduct(Matrix B);

	boolean isSquare();

	@Deprecated
	Matrix abs2();

	RealMatrix fromArray(double[] x);

	double dotWith(double[] y);

	@Deprecated
	Matrix absCopy();

	boolean isZero();

	@Deprecated
	Matrix hypot();

	Matrix projectOnto(double[] y);

	@Deprecated
	Matrix frobenius();

	@Deprecated
	Matrix lower();

	double angle(Matrix B);

	void setRowArray(int i, double[] row);

	@Deprecated
	Matrix upper();
}
