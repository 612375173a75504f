package unnamed;

/**
 * Estimates an Ordinary Least Squares regression model with one dependent variable and n-1 independent variables.
 */
public class FitStatistics extends FitStatisticsBase{

    /**
     * QR decomposition of the X matrix
     */
    private Shape fitter = null;
    
    @Override
    public void loadSampleData(double[] data, int columns, int rows) {
        super.loadSampleData(data, columns, rows);
        fitter = new QRDecomposition(xMatrix);
    }

    //-----------------------------
    
    /**
     * Solves for the regression coefficients
     */
    @Override
    public Matrix calculateBeta() {
        return fitter.getSolver().solve(yVector);
    }

    /**
     * Adjusted R-squared
     * @return The adjusted multiple-R-squared statistic.
     * @see #getRSquared()
     */
    public double getAdjustedRSquared() {
    	
    	// Cast dimension
        final double n = xMatrix.getRowDimension();
        
        if (isNoIntercept()) {
            return 1.0 - (1.0 - getRSquared()) * (n / (n - xMatrix.getColumnDimension()));
        } else {
            return 1.0 - (getResidualSumSquares() * (n - 1.0)) / 
            			 (getTotalSumSquares() * (n - xMatrix.getColumnDimension()));
        }
    }
    
    /**
     * Loads model x and y sample data, overriding any previous data. Computes and caches QR decomposition of the X matrix.
     * @param y the [n,1] array representing the y sample
     * @param x the [n,k] array representing the x sample
     */
    public void load(double[] y, double[][] x) {
        validateSampleData(x, y);
        loadYSampleData(y);
        loadXSampleData(x);
    }
    
    /**
     * Returns the inverse of X'X, computed from the R factor of the QR decomposition.
     * 
     * @return Inverse of X'X
     */
    @Override
    public RealMatrix getXtXInverse() {
        
    	final int dimension = xMatrix.getColumnDimension();
    	
    	// Extract matrix
        final RealMatrix matrix = fitter.getEnd().getSubMatrix(0, dimension - 1, 0, dimension - 1);
        
        // Invert it
        final RealMatrix inverse = new LUDecomposition(matrix).getSolver().getInverse();
        
        return inverse.multiply(inverse.transpose());

    }

    /**
     * Describes total sum of squares in terms of the dependent variable.
     * 
     * Sum of (y <sub>i</sub> - y mean)², or of y <sub>i</sub>² without intercept
     * @return The total sum of squares
     */
    public double getTotalSumSquares() {
        if (isNoIntercept()) {
            return ArrayMath.sumOfSquares(yVector.toArray());
        }
        return new VarianceStatistic().evaluate(yVector.toArray());
    }

    /**
     * Returns the residual sum of squares.
     * @return The residual sum of the statistic
     */
    public double getResidualSumSquares() {
    	
        final Matrix residuals = calculateResiduals();
        
        return residuals.dot(residuals);
    }

    /**
     * Returns the R-squared statistic, defined by R-squared = 1 - SSR / SSTO
     * @return The R-squared statistic
     */
    public double getRSquared() {
        return 1.0 - (getResidualSumSquares() / getTotalSumSquares());
    }
    
    /**
     * Computes the projection (hat) matrix Q P Q', where P has 1's in the first rank diagonal elements and 0 elsewhere.
     * @return The projection matrix
     */
    public RealMatrix getProjectionMatrix() {
        RealMatrix X = fitter.getCenter();
        final int rank   = fitter.getEnd().getColumnDimension();
        final int columns = X.getColumnDimension();
        DenseMatrix pivotProjector = new DenseMatrix(columns, columns);
        double[][] pp = pivotProjector.getData();
        for(int diag = 0; diag < columns; diag++) {
            for(int off = 0; off < columns; off++) {
                if(diag == off && diag < rank) {
                    pp[diag][off] = 1;
                } else {
                    pp[diag][off] = 0;
                }
            }
        }
        return X.multiply(pivotProjector).multiply(X.transpose());   
    }

	@Override
    public void loadXSampleData(double[][] array) {
        super.loadXSampleData(array);
        fitter = new QRDecomposition(xMatrix);
    }
}
