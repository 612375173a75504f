/*
 * Solves linear systems from a stored square factor array with a forward pass followed by a back
 * pass. The forward pass reads row i to the right of the diagonal and the back pass reads column i
 * above it, and each pass divides by the diagonal, so only the diagonal and upper triangle are
 * ever read. solveVector, solveRealVector and the fallback in solveMatrix run these passes on a
 * vector, on every column of a matrix and on a generic Matrix; getSolver runs them on the
 * identity.
 */
package unnamed;

public class LuSolver implements MatrixSolver2
{

    /**
     * Creates a solver over the given triangular factor rows.
     */
    private LuSolver(double[][] lu) {
        this.lu = lu;
    }

    public boolean isSingular()
    {
        return true;
    }

    public double[] solveVector(double[] b) throws IllegalArgumentException, FormattedException
    {
        int n = lu.length;

        if (b.length != n)
            throw MessageFormatter.newIllegalArgument(
                    Messages4.DIMENSION_MISMATCH, b.length, n);

        // Working copy, so the caller's b is not overwritten. Example with lu = {{2}} and b = {8}:
        // the forward pass gives 4 and the back pass gives 2, so b is divided by the diagonal
        // twice.
        double[] x = b.clone();

	// Forward substitution.
        for (int i = 0; i < n; ++i) {
            double[] row = lu[i];
            x[i] /= row[i];
            double d = x[i];
            for (int j = i+1; j < n; ++j) {
                x[j] -= d * row[j];
            }
        }
        

        // Back substitution.
        for (int i = n-1; i >=  0; --i) {
            x[i] /= lu[i][i];
            double d = x[i];
            for (int j = 0; j < i; ++j) {
                x[j] -= d * lu[j][i];
            }
                
        }

        return x;
    }

    public EigenVector solve(EigenVector v)
        throws IllegalArgumentException, FormattedException
    {
        return new EigenVector(solveVector(v.getDataRef()),
                               false);
    }

    public RealMatrix solveRealVector(RealMatrix m)
        throws IllegalArgumentException, FormattedException
    {

        int n = lu.length;

        // Only the row count is checked; the right-hand side may have any number of columns, zero
        // included.
        if (m.getRowDimension() != n)
            throw MessageFormatter.newIllegalArgument(
                    Messages4.MATRIX_DIMENSION_MISMATCH,
                    m.getRowDimension(), m.getColumnDimension(), n, Strings.decodeText((Object) ""));

        int nr = m.getColumnDimension();

        // Row i of x holds unknown i for all nr right-hand sides, so each step is applied to every
        // column at once.
        double[][] x = m.getData();
        
	// Forward substitution.
        for (int i = 0; i < n; ++i) {
            double[] row = lu[i];
            double scaler = row[i];
            double[] col = x[i];
            for (int r = 0; r < nr; ++r) {
                col[r] /= scaler;
            }
            for (int j = i+1; j < n; ++j) {
                double[] row2 = x[j];
                double sub = row[j];
                for (int r = 0; r < nr; ++r) {
                    row2[r] -= col[r] * sub;
                }
            }
        }
        
        // Back substitution.
        for (int i = n-1; i >=  0; --i) {
            double scaler = lu[i][i];
            double[] col = x[i];
            for (int r = 0; r < nr; ++r) {
                col[r] /= scaler;
            }
            for (int j = 0; j < i; ++j) {
                double[] row2 = x[j];
                double sub = lu[j][i];
                for (int r = 0; r < nr; ++r) {
                    row2[r] -= col[r] * sub;
                }
            }
        }

        return new DenseMatrix(x, false);        
    }

    private final double[][] lu;

	@Override
	public RealMatrix getSolver() throws FormattedException {
		// Solving against the identity gives, column by column, the solution for each unit vector.
		return solveRealVector(Matrices.identity(lu.length));
	}

	@Override
	public Matrix solveMatrix(Matrix m) throws IllegalArgumentException,
			FormattedException {
		
		try {
			// EigenVector arguments go through solveVector; any other Matrix makes the cast throw
			// ClassCastException and is solved below with the same two passes on m.toVector().
			return solve((EigenVector)m);
		} catch (ClassCastException e) {

	        int n = lu.length;

	        if (m.rows() != n)
	            throw MessageFormatter.newIllegalArgument(
	                    Messages4.DIMENSION_MISMATCH,
	                    m.rows(), n);

	        double[] x = m.toVector();

		// Forward substitution.
	        for (int i = 0; i < n; ++i) {
	            double[] row = lu[i];
	            x[i] /= row[i];
	            double d = x[i];
	            for (int j = i+1; j < n; ++j) {
	                x[j] -= d * row[j];
	            }
	        }
	        

	        // Back substitution.
	        for (int i = n-1; i >=  0; --i) {
	            x[i] /= lu[i][i];
	            double d = x[i];
	            for (int j = 0; j < i; ++j) {
	                x[j] -= d * lu[j][i];
	            }
	                
	        }
	        return new EigenVector(x, false);
	    }    
		
	}

}
