/*
 * Computes a singular value decomposition of a data matrix X from two eigen decompositions, one of
 * XᵀX (p×p) and one of XXᵀ (n×n). The smaller of the two dimensions, J, sets how many basis or
 * loading columns are kept. Singular values are the square roots of the absolute eigenvalues, and
 * each basis column is sign-aligned against its loading column. Accessors then expose the basis,
 * the loadings, their lazily cached transposes, a diagonal of singular values, the rank, the
 * condition number, a truncated product and a solver model built from these parts.
 */
package unnamed;

public class PrincipalComponents implements Fittable {

    /**
     * Singular values of the data matrix.
     */
    private double singularValues[];

    /**
     * Loadings come from the p×p problem and the basis from the n×n one.
     */
    private RealMatrix loadings;
    private int rows;
    private int columns;
    private RealMatrix basis;
    private RealMatrix basisTransposed;
    private RealMatrix cachedInverse;
    /**
     * After the constructor runs, this holds the second decomposition that was performed.
     */
    private SampledFunction decomposer;
    private RealMatrix cachedLoadingsTransposed;

    public PrincipalComponents(RealMatrix data) throws FormattedException {
        rows = data.getRowCount();
        columns = data.getColumnCount();

        basis = null;
        cachedInverse = null;

        loadings = null;
        cachedLoadingsTransposed = null;

        double[][] xData = data.getData();
        int p = columns;
        int n = rows;

        // X' * X
        double[][] xc = new double[p][p];
        int i, j, k;
        // Only the upper triangle is summed and then mirrored, since XᵀX is symmetric: for X =
        // [[1,2],[3,4]], xc[0][0] = 1+9 = 10, xc[0][1] = 2+12 = 14, and xc[1][1] = 4+16 = 20.
        for (i = 0; i < p; i++)
            for (j = i; j < p; j++) {
                xc[i][j] = 0.0;
                for (k = 0; k < n; k++)
                    xc[i][j] += xData[k][i] * xData[k][j];
                xc[j][i] = xc[i][j];
            }

        // X * X'
        double[][] xo = new double[n][n];
        // The same mirroring applied to XXᵀ: for that X, xo[0][0] = 1+4 = 5, xo[0][1] = 3+8 = 11,
        // and xo[1][1] = 9+16 = 25.
        for (i = 0; i < n; i++)
            for (j = i; j < n; j++) {
                xo[i][j] = 0.0;
                for (k = 0; k < p; k++)
                    xo[i][j] += xData[i][k] * xData[j][k];
                xo[j][i] = xo[i][j];
            }

        int J; // dimension of largest square sub-matrix
        // With at least as many rows as columns, the eigenvalues come from the p×p matrix and the
        // n×n eigenvectors are cut to columns 0 through J−1; otherwise the roles swap. For 5×3
        // data, J is 3, the basis is 5×3 and the loadings are 3×3.
        if (n >= p) {
            J = p;
            decomposer = new EigenSolver(new DenseMatrix(xc), 1.0);
            singularValues = decomposer.getKnots(); // eigenvalues
            loadings = decomposer.getRawPoints();
            decomposer = new EigenSolver(new DenseMatrix(xo), 1.0);
            basis = decomposer.getRawPoints()
                    .getSubMatrix(0, n - 1, 0, J - 1);
        } else {
            J = n;
            decomposer = new EigenSolver(new DenseMatrix(xo), 1.0);
            singularValues = decomposer.getKnots(); // eigenvalues
            basis = decomposer.getRawPoints();   // U
            decomposer = new EigenSolver(new DenseMatrix(xc), 1.0);
            loadings = decomposer.getRawPoints()
                    .getSubMatrix(0, p - 1, 0, J - 1);
        }

        // singularValues = sqrt(abs(eigenvalues))
        for (i = 0; i < J; i++)
            singularValues[i] = MathUtil.sqrt(MathUtil.abs(singularValues[i]));

        /* flip the sign of each column of U whose projection
         * onto the data is negative. */
        DenseVector uti;
        double cor;
        // Eigenvectors from two separate decompositions have independent signs, so a basis column
        // is negated whenever uᵢᵀXwᵢ is negative; after this loop each such product is zero or
        // positive.
        for (i = 0; i < J; i++) {
            uti = basis.getColumn(i);
            // u[i]' * raw_data * w[i]
            cor = data.times(loadings.getColumn(i)).dot(uti);
            if (cor < 0)
                basis.setColumn(i, uti.scale(-1.0)); // negate the column
        }
    }


    public RealMatrix getBasis() throws FormattedException {
        return basis;
    }


    public RealMatrix getBasisTransposed() throws FormattedException {
        // Computed on the first call and reused after that, as the other cached transposes are.
        if (basisTransposed == null) {
            basisTransposed = getBasis().transpose();
        }
        return basisTransposed;
    }


    public RealMatrix getInverse() throws FormattedException {
        if (cachedInverse == null) {
            // Built once as a diagonal matrix of the singular values and returned again on later
            // calls.
            cachedInverse = Matrices.diagonal(singularValues);
        }
        return cachedInverse;
    }


    public MatrixSolver2 createModel() {
        return new WeightedMatrixOperator(
                singularValues,
                getBasisTransposed(),
                getLoadings(),
                getRank() == Math.max(rows, columns), null);
    }


    public int getRank() throws IllegalStateException {
        // The tolerance is max(rows, columns) times the ulp of singularValues[0]. For values [4,
        // 1e-20] from 3×2 data it is about 2.7e-15, so the scan from the small end skips 1e-20 and
        // returns rank 1.
        double tolerance =
                MathUtil.max(rows, columns) * MathUtil.ulp(singularValues[0]);
        for (int i = singularValues.length - 1; i >= 0; i--) {
            if (singularValues[i] > tolerance) {
                return (i + 1);
            }
        }
        return 0;
    }

    public double[] getSingularValues() throws FormattedException {
        // Returns a copy, so callers cannot change the stored values; singularValuesOf, by
        // contrast, returns the array itself.
        return singularValues.clone();
    }

    public RealMatrix getLoadings() throws FormattedException {
        return loadings;
    }

    public RealMatrix getLoadingsTransposed() throws FormattedException {
        if (cachedLoadingsTransposed == null) {
            cachedLoadingsTransposed = getLoadings().transpose();
        }
        return cachedLoadingsTransposed;
    }


    public double getConditionNumber() throws FormattedException {
        // The first value divided by the last; a last value of zero gives Infinity, following
        // double division.
        return singularValues[0] / singularValues[singularValues.length - 1];
    }


    public double getFirstSingularValue() throws FormattedException {
        return singularValues[0];
    }

    public static double[] singularValuesOf(PrincipalComponents pca) {
        return pca.singularValues;
    }

    public RealMatrix truncate(double threshold) {
        int totalRows = singularValues.length;
        int computedRows = 0;
        while (computedRows < totalRows && singularValues[computedRows] >= threshold) computedRows++;

        // If even the first value falls below the threshold, nothing is kept, and the error
        // reports both the threshold and the first singular value.
        if (computedRows == 0) {
            throw MessageFormatter.newIllegalArgument(Messages4.THRESHOLD_ABOVE_MAXIMUM, threshold, singularValues[0]);
        }

        double[][] subK = new double[computedRows][totalRows];
        // subK is filled by a visitor over rows 0 to computedRows−1 and columns 0 to totalRows−1
        // of the transposed loadings.
        getLoadingsTransposed()
                .visit(new ScaledMatrix(this, subK), 0, computedRows - 1, 0, totalRows - 1);

        RealMatrix reducedRowsOrColumns = new DenseMatrix(subK, false);
        // For S of size computedRows×totalRows, the result SᵀS is a square totalRows×totalRows
        // matrix.
        return reducedRowsOrColumns
                .transpose()
                .multiply(reducedRowsOrColumns);
    }

}
