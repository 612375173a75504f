/*
 * Exposes the factors of a pivoted decomposition (L, U, and the permutation both as a matrix and
 * as an index array), its determinant, and a solver built from it.
 */
package unnamed;

public interface DecompositionSource {

	public abstract RealMatrix getU();

	public abstract int[] getPivot();

	public abstract RealMatrix getP();

	public abstract double det();

	public abstract RealMatrix getL();

	public abstract MatrixSolver2 getSolver();

}
