/*
 * Least-squares base that works on an EstimationProblem: initialize copies the problem's
 * measurements and parameters into shared fields and sizes a flat Jacobian and a residual array,
 * and updateResiduals and computeJacobian then refill those arrays in place. computeChiSquare and
 * computeScalar read the measurements directly. computeVector combines computeScalar with the
 * matrix from computeMatrix to give one value per parameter. updateResiduals counts iterations
 * against maxEvaluations (100 from the constructor), computeJacobian counts evaluations, and
 * subclasses supply prepare.
 */
package unnamed;

import java.util.Arrays;

@Deprecated
public abstract class AbstractLeastSquaresOptimizer implements MatrixEstimator {

	public abstract void prepare(EstimationProblem parameters) throws LegacyMathException;

	/**
	 * Root-mean-square of the weighted residuals: each measurement adds its weight (getLowerBound)
	 * times its spread squared, and the sum is divided by the count before the square root. Two
	 * measurements of weight 1 with spreads 3 and 1 give (9 + 1) / 2 = 5 and a result of sqrt 5.
	 * An empty array gives 0/0, which is NaN.
	 */
	public double computeChiSquare(EstimationProblem optimum) {
		IntervalDistribution[] measurements = optimum.getMeasurements();
		double chi2 = 0.0d;
		for(int i = 0; i < measurements.length; ++i) {
			double residual = measurements[i].getSpread();
			chi2 += measurements[i].getLowerBound() * residual * residual;
		}
		return MathUtil.sqrt(chi2 / (double)measurements.length);
	}

	/**
	 * Sums each spread squared divided by its weight, with no averaging and no root; a zero weight
	 * makes the sum infinite or NaN.
	 */
	public double computeScalar(EstimationProblem optimum) {
		IntervalDistribution[] measurements = optimum.getMeasurements();
		double chi2 = 0.0d;
		for(int i = 0; i < measurements.length; ++i) {
			double residual = measurements[i].getSpread();
			chi2 += residual * residual / measurements[i].getLowerBound();
		}
		return chi2;
	}

	/**
	 * Must run before updateResiduals, computeJacobian or computeMatrix, because those index the
	 * arrays sized here; cost starts at positive infinity.
	 */
	public void initialize(EstimationProblem optimum) {
		this.iterations = 0;
		this.evaluations = 0;
		this.distributions = optimum.getMeasurements();
		this.points = optimum.getParameters();
		this.observationCount = this.distributions.length;
		this.parameterCount = this.points.length;
		this.jacobian = new double[this.observationCount * this.parameterCount];
		this.weightedResiduals = new double[this.observationCount];
		this.cost = Double.POSITIVE_INFINITY;
	}

	public void updateResiduals() throws LegacyMathException {
		// The counter is pre-incremented, so with the limit of 100 the 101st call throws.
		if(++this.iterations > this.maxEvaluations) {
			throw new LegacyMathException(Messages4.MAX_ITERATIONS_EXCEEDED, this.maxEvaluations);
		}
		this.cost = 0.0d;
		int l = 0;
		for(int i = 0; i < this.observationCount; l += this.parameterCount, ++i) {
			IntervalDistribution distribution = this.distributions[i];
			double residual = distribution.getSpread();
			// Stores sqrt(weight) * spread, so squaring and summing these entries gives the same
			// total that cost accumulates before its root.
			this.weightedResiduals[i] = MathUtil.sqrt(distribution.getLowerBound()) * residual;
			this.cost += distribution.getLowerBound() * residual * residual;
		}
		this.cost = MathUtil.sqrt(this.cost);
	}

	public void computeJacobian() {
		this.incrementEvaluations();
		// The buffer is reused across calls, so it is cleared before it is filled.
		Arrays.fill(this.jacobian, 0.0d);
		int l = 0;
		for(int i = 0; i < this.observationCount; ++i) {
			IntervalDistribution distribution = this.distributions[i];
			double weight = -MathUtil.sqrt(distribution.getLowerBound());
			for(int j = 0; j < this.parameterCount; ++j) {
				// Row-major layout: the entry for observation i and parameter j sits at i *
				// parameterCount + j, and its value is minus sqrt(weight of i) times distribution
				// i evaluated at parameter j.
				this.jacobian[l++] = weight * distribution.evaluate(this.points[j]);
			}
		}
	}

	public double[][] computeMatrix(EstimationProblem optimum) throws LegacyMathException {
		// Rebuilds the Jacobian first, which also counts one evaluation, so initialize must
		// already have run for this problem.
		this.computeJacobian();
		int cols = optimum.getMeasurements().length;
		int rows = optimum.getParameters().length;
		int max = rows * cols;
		double[][] matrix = new double[rows][rows];
		for(int i = 0; i < rows; ++i) {
			for(int j = i; j < rows; ++j) {
				double matrixIJ = 0.0d;
				// Here rows is the parameter count, so k steps from row to row of the flat
				// Jacobian; with 3 parameters and 5 measurements k takes 0, 3, 6, 9, 12. Only j >=
				// i is computed and then mirrored into both halves.
				for(int k = 0; k < max; k += rows) {
					matrixIJ += this.jacobian[k + i] * this.jacobian[k + j];
				}
				matrix[i][j] = matrixIJ;
				matrix[j][i] = matrixIJ;
			}
		}
		try {
			// The symmetric product is wrapped as a matrix and handed to an LUDecomposition. A
			// FormattedException from that step is rethrown as SINGULAR_COVARIANCE.
			RealMatrix inverse = new LUDecomposition(Matrices.fromDoubleArray(matrix)).getSolver().getSolver();
			return inverse.getData();
		} catch(FormattedException exception) {
			throw new LegacyMathException(Messages4.SINGULAR_COVARIANCE);
		}
	}

	public double[] computeVector(EstimationProblem optimum) throws LegacyMathException {
		int cols = optimum.getMeasurements().length;
		int rows = optimum.getParameters().length;
		// Needs strictly more measurements than parameters, because the divisor below is their
		// difference; 3 measurements with 3 parameters throws.
		if(cols <= rows) {
			throw new LegacyMathException(Messages4.NOT_ENOUGH_MEASUREMENTS, cols, rows);
		}
		double[] vector = new double[optimum.getParameters().length];
		// Scale factor is sqrt(computeScalar / (measurements - parameters)). Each result entry is
		// the square root of diagonal entry i of computeMatrix times this factor.
		double variance = MathUtil.sqrt(this.computeScalar(optimum) / (double)(cols - rows));
		double[][] matrix = this.computeMatrix(optimum);
		for(int i = 0; i < vector.length; ++i) {
			vector[i] = MathUtil.sqrt(matrix[i][i]) * variance;
		}
		return vector;
	}

	public final void setMaxEvaluations(int max) {
		this.maxEvaluations = max;
	}

	public final int getIterations() {
		return this.iterations;
	}

	public final void incrementEvaluations() {
		++this.evaluations;
	}

	public final int getEvaluations() {
		return this.evaluations;
	}

	/**
	 * One entry per observation, refreshed by updateResiduals.
	 */
	public double[] weightedResiduals;
	public LabeledValue3[] points;
	public IntervalDistribution[] distributions;
	public int parameterCount;
	/**
	 * Root of the weighted squared-residual sum after updateResiduals; positive infinity right
	 * after initialize.
	 */
	public double cost;
	public int observationCount;
	/**
	 * Flat observationCount by parameterCount array, laid out as described in computeJacobian.
	 */
	public double[] jacobian;
	/**
	 * Upper bound on the iteration counter checked in updateResiduals.
	 */
	private int maxEvaluations;
	private int iterations;
	private int evaluations;
	public static final int DEFAULT_MAX_EVALUATIONS = 100;

	public AbstractLeastSquaresOptimizer() {
		// Sets the same limit as DEFAULT_MAX_EVALUATIONS.
		this.setMaxEvaluations(100);
	}

}
