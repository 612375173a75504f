/*
 * Declares solving against a matrix or vector, a singularity check and access to a solver matrix,
 * each able to fail.
 */
package unnamed;

public interface MatrixSolver2 {

	public Matrix solveMatrix(Matrix matrix)
			throws IllegalArgumentException, FormattedException;

	public double[] solveVector(double[] vector)
			throws IllegalArgumentException, FormattedException;

	public boolean isSingular();

	public RealMatrix solveRealVector(RealMatrix inverse)
			throws IllegalArgumentException, FormattedException;

	public RealMatrix getSolver() throws FormattedException;

}
