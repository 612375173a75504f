package unnamed;

/**
 * Computes eigenvalues and eigenvectors of a real symmetric matrix.
 * <p>The eigenvalues are sorted in non-increasing order, and the
 * eigenvectors are kept in the same order.</p>
 */
public class EigenSolver implements SampledFunction {
    /**
     * Tridiagonal decomposition of the input matrix.
     */
    private SymmetricDecomposer decomposition;

    /** Main diagonal of the tridiagonal matrix. */
    private double[] diagonal;

    /** Secondary diagonal of the tridiagonal matrix. */
    private double[] offDiagonal;

    /** Real eigenvalues.
     * (also known as the diagonal of the diagonalized matrix)
     */
    private double[] eigenvalues;

    /** Imaginary parts of the eigenvalues.
     * (all of them equal to 0 for real symmetric matrices)
     */
    private double[] subDiagonal;

    /** eigenvectors. */
    private EigenVector[] eigenvectors;

    /** Matrix with the eigenvectors as columns. */
    private RealMatrix vectorMatrix;

    /** Matrix with the eigenvectors as rows. */
    private RealMatrix eigenvectorMatrix;

    /** Diagonal matrix with the eigenvalues on the diagonal. */
    private RealMatrix diagonalMatrix;

    /**
     * The maximum number of QL iterations for a single eigenvalue.
     */
    private byte maxIterations = (byte) 30;

    /**
     * Decompose the input.
     * 
     * @param matrix The real matrix we wish to decompose.
     */
    private void decompose(RealMatrix matrix) {
    	decomposition = new SymmetricDecomposer(matrix);
    	diagonal = decomposition.getMainDiagonal();
    	offDiagonal = decomposition.getSecondaryDiagonal();
    }
    
    /**
     * Diagonalizes the tridiagonal matrix by using the "implicit" QL algorithm,
     * accumulating the rotations into a copy of the given matrix.
     * 
     * @param v starting transformation matrix.
     * @exception FormattedException if the method does not converge.
     */
    private void diagonalize(double[][] v) {
    	// Initialization.
    	double[][] z = (double[][]) v.clone();
    	int n = diagonal.length;
    	double[] d = eigenvalues = new double[n];
    	subDiagonal = new double[n];
    	double[] ee = new double[n];
    	for (int i = 0; i < n - 1; ++i) {
    		d[i] = diagonal[i];
    		ee[i] = offDiagonal[i];
    	}
    	d[n - 1] = diagonal[n - 1];
    	ee[n - 1] = 0d;
    	double packedEigenvalue = 0d;
    	// Zero out negligible elements relative to the largest one.
    	for (int l = 0; l < n; ++l) {
    		if (MathUtil.abs(d[l]) > packedEigenvalue) {
    			packedEigenvalue = MathUtil.abs(d[l]);
    		}
    		if (MathUtil.abs(ee[l]) > packedEigenvalue) {
    			packedEigenvalue = MathUtil.abs(ee[l]);
    		}
    	}
    	if (packedEigenvalue != 0d) {
    		for (int l = 0; l < n; ++l) {
    			if (MathUtil.abs(d[l]) <= 1.1102230246251565e-16 * packedEigenvalue) {
    				d[l] = 0d;
    			}
    			if (MathUtil.abs(ee[l]) <= 1.1102230246251565e-16 * packedEigenvalue) {
    				ee[l] = 0d;
    			}
    		}
    	}
    	// Main loop for finding eigenvectors.
    	for (int l = 0; l < n; ++l) {
    		int iter = 0;
    		int m;
    		while (true) {  
	    		// Look for a negligible off-diagonal element.
	    		for (m = l; m < n - 1; ++m) {
	    			double dd = MathUtil.abs(d[m]) + MathUtil.abs(d[m + 1]);
	    			if (MathUtil.abs(ee[m]) + dd == dd) {
	    				break;
	    			}
	    		}
	    		if (m == l) {
	    			break;
	    		}
	    		// If not, check if there are too many iterations.
	    		if (iter == maxIterations) {
	    			throw new FormattedException(new CodedException(maxIterations));
	    		}
	    		// Compute the implicit shift.
	    		++iter;
	    		double g = (d[l + 1] - d[l]) / (2d * ee[l]);
	    		double r = MathUtil.sqrt(1d + g * g);
	    		if (g < 0d) {
	    			g = d[m] - d[l] + ee[l] / (g - r);
	    		} else {
	    			g = d[m] - d[l] + ee[l] / (g + r);
	    		}
	    		double packedOtherEigenvalue = 0d;
	    		double packedSelfEigenvalue = 1d;
	    		double dLDiff = 1d;
	    		// Apply plane rotations from the bottom up.
	    		int i;
	    		for (i = m - 1; i >= l; --i) {
	    			double f = dLDiff * ee[i];
	    			double b = packedSelfEigenvalue * ee[i];
	    			if (MathUtil.abs(f) >= MathUtil.abs(g)) {
	    				packedSelfEigenvalue = g / f;
	    				r = MathUtil.sqrt(1d + packedSelfEigenvalue * packedSelfEigenvalue);
	    				ee[i + 1] = f * r;
	    				dLDiff = 1d / r;
	    				packedSelfEigenvalue *= dLDiff;
	    			} else {
	    				dLDiff = f / g;
	    				r = MathUtil.sqrt(1d + dLDiff * dLDiff);
	    				ee[i + 1] = g * r;
	    				packedSelfEigenvalue = 1d / r;
	    				dLDiff *= packedSelfEigenvalue;
	    			}
	    			// The rotation vanished: shift and stop this sweep.
	    			if (ee[i + 1] == 0d) {
	    				d[i + 1] -= packedOtherEigenvalue;
	    				ee[m] = 0d;
	    				break;
	    			}
	    			g = d[i + 1] - packedOtherEigenvalue;
	    			r = (d[i] - g) * dLDiff + 2d * packedSelfEigenvalue * b;
	    			packedOtherEigenvalue = dLDiff * r;
	    			d[i + 1] = g + packedOtherEigenvalue;
	    			g = packedSelfEigenvalue * r - b;
	    			// Accumulate transformation.
	    			for (int k = 0; k < n; ++k) {
	    				f = z[k][i + 1];
	    				z[k][i + 1] = dLDiff * z[k][i] + packedSelfEigenvalue * f;
	    				z[k][i] = packedSelfEigenvalue * z[k][i] - dLDiff * f;
	    			}
	    		}
	    		if (r != 0d || i < l) {
	    			// Deflate and try again.
	    			d[l] -= packedOtherEigenvalue;
	    			ee[l] = g;
	    			ee[m] = 0d;
	    		}
    		}
    	}

		// Sort the eigen values (and vectors).
		for (int i = 0; i < n; i++) {
			int k = i;
			double p = d[i];
			for (int j = i + 1; j < n; j++) {
				if (d[j] > p) {
					k = j;
					p = d[j];
				}
			}
			if (k != i) {
				d[k] = d[i];
				d[i] = p;
				for (int j = 0; j < n; j++) {
					p = z[j][i];
					z[j][i] = z[j][k];
					z[j][k] = p;
				}
			}
		}

		// Find the largest eigenvalue magnitude.
		double packedSelfEigenvalue = 0d;
		for (int l = 0; l < n; ++l) {
			if (MathUtil.abs(d[l]) > packedSelfEigenvalue) {
				packedSelfEigenvalue = MathUtil.abs(d[l]);
			}
		}

		// Make eigen values that are negligible relative to it zero.
		if (packedSelfEigenvalue != 0d) {
			for (int l = 0; l < n; ++l) {
				if (MathUtil.abs(d[l]) < 1.1102230246251565e-16 * packedSelfEigenvalue) {
					d[l] = 0d;
				}
			}
		}

		// Generate eigen vectors.
		eigenvectors = new EigenVector[n];
		double[] groupedEigenvectors = new double[n];
		for (int p = 0; p < n; ++p) {
			for (int i = 0; i < n; ++i) {
				groupedEigenvectors[i] = z[i][p];
			}
			eigenvectors[p] = new EigenVector(groupedEigenvectors);
		}
    }
    
    /**
     * Computes the eigen decomposition of a symmetric tridiagonal matrix.
     * @param mainDiagonal main diagonal of a tridiagonal matrix
     * @param secondaryDiagonal secondary diagonal of a tridiagonal matrix
     * @param convergence unused
     * @exception FormattedException maximal number of iterations
     * is exceeded
     */
    public EigenSolver(double[] mainDiagonal, double[] secondaryDiagonal,
    	double convergence) throws FormattedException {

    	this.diagonal = mainDiagonal.clone();
    	this.offDiagonal = secondaryDiagonal.clone();
    	this.decomposition = null;
    	final int m = mainDiagonal.length;
    	// build up eigenvalues and eigenvectors
    	{
    		double[][] identity = new double[m][m];
    		for (int i = 0; i < m; i++) {
    			identity[i][i] = 1d;
    		}
    		diagonalize(identity);
    	}
    }

    @Override
    public double[] getKnots() throws FormattedException {
    	return (double[]) eigenvalues.clone();
    }
	
	/**
	 * Returns the matrix whose rows are the eigenvectors.
	 */
	@Override
	public RealMatrix getRawPoints() throws FormattedException {
		if (eigenvectorMatrix == null) {
			int m = eigenvectors.length;
			eigenvectorMatrix = Matrices.zeros(m, m);
			for (int i = 0; i < m; i++) {
				eigenvectorMatrix.setRowVector(i, eigenvectors[i]);
			}
		}
		return eigenvectorMatrix;
	}
	
	/**
	 * Checks whether a matrix is symmetric, within a 10 * rows * columns * epsilon relative tolerance.
	 * 
	 * @param matrix Matrix to check.
	 * @return Whether a matrix is symmetric, within a 10 * rows * columns * epsilon relative tolerance.
	 */
	private boolean isSymmetric(RealMatrix matrix) {
		int n = matrix.getRowDimension();
		int d = matrix.getColumnDimension();
		double epm = 10 * n * d * 1.1102230246251565e-16;
		for (int r = 0; r < n; r++) {
			for (int c = r + 1; c < d; c++) {
				double rc = matrix.getEntry(r, c); // off diagonal
				double cr = matrix.getEntry(c, r);
				if (MathUtil.abs(rc - cr) > (epm * MathUtil.max(MathUtil.abs(rc), MathUtil.abs(cr)))) {
					return false;
				}
			}
		}
		return true;
	}
	
	@Override
	public Matrix getSegment(int x) throws FormattedException, ArrayIndexOutOfBoundsException {
		return eigenvectors[x].copy();
	}

    /**
     * Calculates the eigen decomposition of the given symmetric matrix.
     * <p>The matrix is first reduced to tridiagonal form, which is then diagonalized.</p>
     * 
     * @param matrix the matrix to decompose.
     * @param convergence unused
     * @exception FormattedException the matrix is not symmetric
     * @exception FormattedException maximal number of iterations
     * is exceeded
     */
    public EigenSolver(RealMatrix matrix, double convergence)
    	throws FormattedException {
    	if (isSymmetric(matrix)) {
	    	decompose(matrix);
	    	diagonalize(decomposition.getTransform().getData());
    	} else {
    		throw new FormattedException(Messages4.NON_SYMMETRIC_MATRIX);
    	}
    }

    /**
     * Returns a copy of the imaginary parts of the eigenvalues.
     * @return the imaginary parts of the eigenvalues (all zero).
     */
    public double[] getValues() throws FormattedException {
        return (double[]) subDiagonal.clone();
    }

    /**
     * Gets the diagonal matrix with the eigenvalues on its diagonal.
     * 
     * @see #getPoints()
     * @return a diagonal matrix containing the eigenvalues.
     */
    @Override
    public RealMatrix getWeights() throws FormattedException {
        if (diagonalMatrix == null) {
            diagonalMatrix = Matrices.diagonal(eigenvalues);
        }
        return diagonalMatrix;
    }

    /**
     * Computes the determinant of the matrix.
     * @return the determinant of the matrix
     * @see #getPoints()
     * @see #getWeights()
     */
    @Override
    public double getScale() {
        // the determinant is equal to the product of the eigenvalues
        double d = 1d;
        for (double a : eigenvalues) {
            d *= a;
        }
        return d;
    }

    @Override
    public double valueAt(int x) throws FormattedException, ArrayIndexOutOfBoundsException {
    	return subDiagonal[x];
    }

    /**
     * Returns the matrix whose columns are the eigenvectors.
     * 
     * @see #getWeights()
     * @return the matrix of the eigenvectors.
     */
    @Override
    public RealMatrix getPoints() throws FormattedException {
        if (vectorMatrix == null) {
            int m = eigenvectors.length;
            vectorMatrix = Matrices.zeros(m, m);
            for (int i = 0; i < m; i++) {
            	vectorMatrix.setColumnVector(i, eigenvectors[i]);
            }
        }
        return vectorMatrix;
    }

    /**
     * Returns much of the data of the decomposition as an eigendecomposition.
     * 
     * @return A new eigendecomposition.
     */
	@Override
    public MatrixSolver2 getBounds() {
    	return new EigenDecomposition(eigenvalues, subDiagonal, eigenvectors, null);
    }

    @Override
    public double derivativeAt(int x) throws FormattedException, ArrayIndexOutOfBoundsException {
        return eigenvalues[x];
    }
}
