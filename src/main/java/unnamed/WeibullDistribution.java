/*
 * Weibull distribution with positive shape and scale. It computes the CDF and its closed-form
 * inverse, computes the mean and variance from log-gamma, and caches both until a setter calls
 * resetCache.
 */
package unnamed;

import java.io.Serializable;

public class WeibullDistribution extends
		AbstractContinuousDistribution implements
		DoubleRange, Serializable {

	/**
	 * Value stored by the two-argument constructor and returned by getSolverAbsoluteAccuracy.
	 */
	public static final double DEFAULT_ACCURACY = 1e-09d;

	private static final long serialVersionUID = 8589540077390120676L;

	private double shape;

	private double scale;

	/**
	 * Holds the third constructor argument, which getSolverAbsoluteAccuracy returns.
	 */
	private final double location;

	/**
	 * When false, cachedMean is stale and getMean recomputes it; varianceCached plays the same
	 * role for cachedVariance.
	 */
	private boolean meanCached;

	private double cachedMean;

	private double cachedVariance;

	private boolean varianceCached;

	public WeibullDistribution(double alpha, double beta) {

		this(alpha, beta, DEFAULT_ACCURACY);

	}

	/**
	 * Shape is validated before scale, and each must be greater than zero or an
	 * IllegalArgumentException is thrown.
	 */
	public WeibullDistribution(double alpha, double beta, double inverseCumAccuracy) {
		cachedMean = Double.NaN;
		cachedVariance = Double.NaN;
		meanCached = false;
		varianceCached = false;
		validateAndSetShape(alpha);
		validateAndSetScale(beta);
		
		location = inverseCumAccuracy;
	
	}

	@Override
	public double density(double x) {

		return MathUtil.pow(scale * MathUtil.log(2.0), 1.0 / shape);

	}

	/**
	 * getLow returns the shape and getHigh returns the scale. With shape 1 and scale 2, Γ(2)=1, so
	 * the mean is 2.
	 */
	public double computeMean() {

		double a = getLow();
		double b = getHigh();
		return b * (MathUtil.exp(SpecialFunctions.logGamma(1.0 + 1.0 / a)));

	}

	/**
	 * Goes through getMean, so it also fills the mean cache. With shape 1 and scale 2: 4·Γ(3)−2² =
	 * 8−4 = 4.
	 */
	private double computeVariance() {

		double a = getLow();
		double b = getHigh();
		double mean = getMean();
		return b * b * (MathUtil.exp(SpecialFunctions.logGamma(1.0 + 2.0 / a)))
				- mean * mean;

	}

	@Override
	public double getInitialGuess(double x) {

		return 0.0;

	}
	
	/**
	 * p outside [0, 1] throws. With shape 1 and scale 2, p=0.5 gives 2·ln 2 ≈ 1.386.
	 */
	@Override
	public double inverseCumulativeProbability(double p) {

		if (p < 0.0 || p > 1.0)
			throw MessageFormatter.newIllegalArgument(Messages4.OUT_OF_RANGE, p, 0.0, 1.0);
		double d = 0.0;
		if(p == 0.0)
			d = 0.0;
		else if(p == 1.0)
			d = Double.POSITIVE_INFINITY;
		else
			d = scale * MathUtil.pow(-MathUtil.log(1.0 - p), 1.0 / shape);

		 return d;
		
		

	}

	
	public double getLow() {

		return shape;

	}

	@Deprecated
	public void setLow(double d) {

		validateAndSetScale(d);
		resetCache();

	}

	/**
	 * Clears only the flags, so the next getMean or getVariance call recomputes from the current
	 * parameters.
	 */
	private void resetCache() {

		meanCached = false;
		varianceCached = false;

	}

	private void validateAndSetScale(double d) {

		if (d <= 0.0)
			throw MessageFormatter.newIllegalArgument(Messages4.NOT_POSITIVE_SCALE, d);
		scale = d;

	}

	private void validateAndSetShape(double d) {

		if (d <= 0.0)
			throw MessageFormatter.newIllegalArgument(Messages4.NOT_POSITIVE_SHAPE, d);
		shape = d;

	}
	
	public double getHigh() {

		return scale;

	}

	@Deprecated
	public void setHigh(double d) {

		validateAndSetShape(d);
		resetCache();

	}

	/**
	 * Computes the mean on first use and reuses it until resetCache runs.
	 */
	public double getMean() {

		if (!meanCached) {
			cachedMean = computeMean();
			meanCached = true;
		}
		return cachedMean;

	}

	public double getVariance() {

		if (!varianceCached) {
			cachedVariance = computeVariance();
			varianceCached = true;
		}
		return cachedVariance;

	}

	public double getSupremum() {

		return Double.POSITIVE_INFINITY;

	}

	public double getSupportLowerBound() {

		return 0.0;

	}

	@Override
	public double getDomainUpperBound(double x) {

		return Double.MAX_VALUE;

	}

	/**
	 * Zero for x≤0. With scale 2 and shape 1, x=2 gives 1−e⁻¹ ≈ 0.632.
	 */
	public double cumulativeProbability(double x) {
	
		double d = 0.0;
		if(x <= 0.0)
			d = 0.0;
		else
			d = 1.0 - MathUtil.exp(-MathUtil.pow(x / scale, shape));

		return d;

	}

	@Override
	public double logDensity(double x) {

		if (x < 0.0)
			return 0.0;
		else
		{
			
			double d = x / scale;
			double d1 = MathUtil.pow(d, shape - 1.0);
			double d2 = d1 * d;
			return MathUtil.exp(-d2) * ((shape / scale) * d1);
		}
		

	}

	@Override
	public double getSolverAbsoluteAccuracy() {
		return location;
	}
		
}
