/*
 * Solves linear systems from a stored eigen decomposition. The solution is x = sum over i of (v_i
 * · b / λ_i) v_i, and the inverse is built from the same sum. Only the real parts of the
 * eigenvalues are used as divisors. Every solve and the inverse first call isSingular and throw
 * ParameterException when it returns false. The arrays are held by reference, so changing them
 * afterwards changes every later result.
 */
package unnamed;

public class EigenDecomposition
    implements MatrixSolver2
{

    /**
     * Indexed in step with imagParts and eigenVectors; the length of realParts sets the dimension
     * n for every solve.
     */
    private double realParts[];
    private double imagParts[];
    private final EigenVector eigenVectors[];

    /**
     * For each column of rhs, each eigenvector adds its own term. The projection of the column
     * onto the eigenvector, divided by the real eigenvalue, scales that eigenvector into the
     * result column. For example, with eigenvalues 2 and 4 on the unit axes and a column (2, 8),
     * the column solution is (1, 2).
     */
    public RealMatrix solveRealVector(RealMatrix rhs)
        throws IllegalArgumentException, FormattedException
    {
        if(!isSingular())
            throw new ParameterException();
        int n = realParts.length;
        // Only the row count has to equal n; the message arguments are the rhs rows, the rhs
        // columns and n.
        if(rhs.getRowDimension() != n)
            throw MessageFormatter.newIllegalArgument(Messages4.DIMENSION_MISMATCH, new Object[] {
                Integer.valueOf(rhs.getRowDimension()), Integer.valueOf(rhs.getColumnDimension()), Integer.valueOf(n), SegmentReader.xorChars("")
            });
        int m = rhs.getColumnDimension();
        double result[][] = new double[n][m];
        for(int col = 0; col < m; col++) {
            for(int dim = 0; dim < n; dim++) {
                EigenVector ev = eigenVectors[dim];
                double evData[] = ev.getVector();
                double xi = 0.0D;
                for(int j = 0; j < n; j++)
                    xi += ev.getEntry(j) * rhs.getEntry(j, col);

                // This division is why the zero check comes first. An eigenvalue with real part 0
                // but a nonzero imaginary part passes isSingular and still makes this division
                // produce infinity or NaN.
                xi /= realParts[dim];
                for(int j = 0; j < n; j++)
                    result[j][col] += xi * evData[j];

            }

        }

        return Matrices.fromDoubleArray(result);
    }

    /**
     * Builds the inverse as sum over i of v_i v_iᵀ / λ_i, entry by entry. Each entry costs n
     * steps, so the whole matrix costs O(n³).
     */
    public RealMatrix getSolver()
        throws FormattedException
    {
        if(!isSingular())
            throw new ParameterException();
        int n = realParts.length;
        double inverse[][] = new double[n][n];
        for(int row = 0; row < n; row++) {
            double rowData[] = inverse[row];
            for(int column = 0; column < n; column++) {
                double result = 0.0D;
                for(int i = 0; i < n; i++) {
                    EigenVector ev = eigenVectors[i];
                    double evData[] = ev.getVector();
                    // For eigenvalues 2 and 4 on the unit axes, this makes the diagonal 0.5 and
                    // 0.25 and leaves every off-diagonal entry 0.
                    result += (evData[row] * evData[column]) / realParts[i];
                }

                rowData[column] = result;
            }

        }

        return Matrices.fromDoubleArray(inverse);
    }

    /**
     * Public entry point. It forwards the three arrays to the private constructor, which stores
     * them as given.
     */
    public EigenDecomposition(double realParts[], double imaginaryParts[], EigenVector eigenVectors[], Hint dummy)
    {
        this(realParts, imaginaryParts, eigenVectors);
    }

    /**
     * Computes the same sum as solveRealVector for a single right-hand side. The dot product is
     * done by EigenVector.dotWith.
     */
    public double[] solveVector(double rhs[])
        throws IllegalArgumentException, FormattedException
    {
        if(!isSingular())
            throw new ParameterException();
        int n = realParts.length;
        if(rhs.length != n)
            throw MessageFormatter.newIllegalArgument(Messages4.VECTOR_LENGTH_MISMATCH, rhs.length, n);
        double solution[] = new double[n];
        for(int dim = 0; dim < n; dim++) {
            EigenVector ev = eigenVectors[dim];
            double evData[] = ev.getVector();
            // The coefficient of this eigenvector in the solution is its projection of rhs divided
            // by its real eigenvalue.
            double xi = ev.dotWith(rhs) / realParts[dim];
            for(int i = 0; i < n; i++)
                solution[i] += xi * evData[i];

        }

        return solution;
    }

    /**
     * Same computation as solveVector, but it takes a Matrix and checks its row count. The dot
     * product is done by dotWith on that Matrix.
     */
    public Matrix solveMatrix(Matrix rhs)
        throws IllegalArgumentException, FormattedException
    {
        if(!isSingular())
            throw new ParameterException();
        int n = realParts.length;
        if(rhs.rows() != n)
            throw MessageFormatter.newIllegalArgument(Messages4.VECTOR_LENGTH_MISMATCH, rhs.rows(), n);
        double solution[] = new double[n];
        for(int dim = 0; dim < n; dim++) {
            EigenVector ev = eigenVectors[dim];
            double evData[] = ev.getVector();
            double xi = ev.dotWith(rhs) / realParts[dim];
            for(int i = 0; i < n; i++)
                solution[i] += xi * evData[i];

        }

        // The summed solution array is returned wrapped in a new EigenVector.
        return new EigenVector(solution, false);
    }

    /**
     * Returns false as soon as any eigenvalue has both real and imaginary parts exactly 0.0. It
     * returns true otherwise, including for an empty decomposition. The solve methods proceed only
     * on true.
     */
    public boolean isSingular()
    {
        for(int i = 0; i < realParts.length; i++)
            if(realParts[i] == 0.0D && imagParts[i] == 0.0D)
                return false;

        return true;
    }

    /**
     * Stores the caller's arrays without copying them.
     */
    private EigenDecomposition(double realParts[], double imaginaryParts[], EigenVector eigenVectors[])
    {
        this.realParts = realParts;
        imagParts = imaginaryParts;
        this.eigenVectors = eigenVectors;
    }
}
