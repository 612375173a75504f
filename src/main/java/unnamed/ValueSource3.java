/*
 * Exposes a scalar value together with a matrix, its inverse and a MatrixSolver2 handle.
 */
package unnamed;

public interface ValueSource3 {

    public double getValue();
    
    public RealMatrix getMatrix();
    
    public MatrixSolver2 getSolverHandle();
    
    public RealMatrix getInverseMatrix();
    
}
