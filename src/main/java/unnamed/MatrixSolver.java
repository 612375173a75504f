/*
 * Solves a system given as a matrix and a vector, returning a VectorFunction.
 */
package unnamed;

public interface MatrixSolver {

	public abstract VectorFunction solve(double[][] matrix, double[] vector) throws BaseException, IllegalArgumentException;

}
