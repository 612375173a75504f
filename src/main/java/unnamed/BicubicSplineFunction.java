/*
 * Evaluates a bicubic polynomial, the sum of a_ij x^i y^j, on the unit square from 16
 * coefficients, and builds five derived surfaces from the same matrix. The first call to any of
 * the five getters runs computeSplines, which fills all five cached fields at once, so later calls
 * return the same objects. Each derived object receives this instance and its own 4x4 matrix, and
 * the static evaluate lets it reuse evaluateSum on that matrix.
 */
package unnamed;

public class BicubicSplineFunction implements SurfaceFunction {

	public double value(double x, double y) {
		// Arguments outside [0, 1] on either axis throw RangeException.
		if(x < 0.0 || x > 1.0) {
			throw new RangeException(x, 0, 1);
		}
		if(y < 0.0 || y > 1.0) {
			throw new RangeException(y, 0, 1);
		}
		double x2 = x * x;
		double x3 = x2 * x;
		// Power vector [1, x, x^2, x^3]; x = 0.5 gives [1, 0.5, 0.25, 0.125].
		double[] xPowers = new double[]{1.0, x, x2, x3};
		double y2 = y * y;
		double y3 = y2 * y;
		double[] yPowers = new double[]{1.0, y, y2, y3};
		return this.evaluateSum(xPowers, yPowers, this.coefficientMatrix);
	}

	/**
	 * Row index i selects the power of x and column index j the power of y.
	 */
	private double evaluateSum(double[] xPowers, double[] yPowers, double[][] coeffs) {
		double result = 0.0;
		for(int i = 0; i < 4; ++i) {
			for(int j = 0; j < 4; ++j) {
				result += coeffs[i][j] * xPowers[i] * yPowers[j];
			}
		}
		return result;
	}

	/**
	 * The input is read column by column: coefficients[i + 4j] becomes the term with x^i y^j, so
	 * index 1 holds the x term, index 4 the y term, and at least 16 entries are needed.
	 */
	public BicubicSplineFunction(double[] coefficients) {
		for(int i = 0; i < 4; ++i) {
			for(int j = 0; j < 4; ++j) {
				this.coefficientMatrix[i][j] = coefficients[i + 4 * j];
			}
		}
	}

	public SurfaceFunction getDySpline() {
		if(this.dySpline == null) {
			this.computeSplines();
		}
		return this.dySpline;
	}

	public SurfaceFunction getDxdySpline() {
		if(this.dxdySpline == null) {
			this.computeSplines();
		}
		return this.dxdySpline;
	}

	public SurfaceFunction getDxSpline() {
		if(this.dxSpline == null) {
			this.computeSplines();
		}
		return this.dxSpline;
	}

	public SurfaceFunction getDx2Spline() {
		if(this.dx2Spline == null) {
			this.computeSplines();
		}
		return this.dx2Spline;
	}

	public static double evaluate(BicubicSplineFunction function, double[] xPowers, double[] yPowers, double[][] coeffs) {
		return function.evaluateSum(xPowers, yPowers, coeffs);
	}

	public SurfaceFunction getValueSpline() {
		if(this.valueSpline == null) {
			this.computeSplines();
		}
		return this.valueSpline;
	}

	// Builds the coefficient matrices of the partial derivatives.
	private void computeSplines() {
		int i;
		int j;
		double[][] partialX = new double[4][4];
		double[][] partialY = new double[4][4];
		double[][] partialXX = new double[4][4];
		double[][] partialYY = new double[4][4];
		double[][] partialXY = new double[4][4];
		for(i = 0; i < 4; ++i) {
			for(j = 0; j < 4; ++j) {
				double coefficient = this.coefficientMatrix[i][j];
				// Each entry is scaled by its exponent but kept at the same [i][j] position. A
				// coefficient of 2 at [3][1] gives 6 for x, 2 for y, 12 for xx, 0 for yy and 6 for
				// xy. Rows with i = 0 become zero under x, and rows with i = 1 become zero under
				// xx.
				partialX[i][j] = (double)i * coefficient;
				partialY[i][j] = (double)j * coefficient;
				partialXX[i][j] = (double)(i - 1) * partialX[i][j];
				partialYY[i][j] = (double)(j - 1) * partialY[i][j];
				partialXY[i][j] = (double)j * partialX[i][j];
			}
		}
		// All five fields are assigned together, which is why each getter only needs to test its
		// own field for null.
		this.dxSpline = new PartialXFunction(this, partialX);
		this.dySpline = new PartialYFunction(this, partialY);
		this.dx2Spline = new PolynomialEvaluator(this, partialXX);
		this.valueSpline = new PartialYYFunction(this, partialYY);
		this.dxdySpline = new PartialXYFunction(this, partialXY);
	}

	private final double[][] coefficientMatrix = new double[4][4];
	private static final short GRID_SIZE = 4;
	private SurfaceFunction valueSpline;
	private SurfaceFunction dxSpline;
	private SurfaceFunction dySpline;
	private SurfaceFunction dx2Spline;
	private SurfaceFunction dxdySpline;
}
