/*
 * Models a normal distribution from a mean and a positive standard deviation, with the CDF built
 * on ErrorFunction.erf and the inverse CDF left to the superclass solver except at p of 0 or 1.
 * Constructors and deprecated setters go through setMeanPrivate and checkAndSetStandardDeviation,
 * so a non-positive deviation is rejected with the exception from
 * MessageFormatter.newIllegalArgument.
 */
package unnamed;

import java.io.Serializable;

public class NormalDistribution extends AbstractContinuousDistribution implements
		BoundedConverter, Serializable {
	
	private static final double SQRT_TWO_PI = MathUtil.sqrt(2 * Math.PI);

	/**
	 * Returned by getSolverAbsoluteAccuracy; DEFAULT_ACCURACY (1e-9) unless the three-argument
	 * constructor supplies another.
	 */
	private final double tolerance;

	public static final double DEFAULT_ACCURACY = 1e-9;

	private double standardDeviation = 1;

	private static final long serialVersionUID = 8589540077390120676L;

	private double mean = 0;

	/**
	 * Squares the deviation from getLower, e.g. sd 2 gives 4.
	 */
	public double getVariance() {
		double sd = getLower();
		return sd * sd;
	}

	private void checkAndSetStandardDeviation(double sd) {
		// Zero and negative deviations are rejected before storing, so the density and CDF never
		// divide by zero.
		if (sd <= 0)
			throw MessageFormatter.newIllegalArgument(Messages4.NOT_POSITIVE_STANDARD_DEVIATION, sd);
		standardDeviation = sd;
	}

	@Override
	public double logDensity(double x) {
		// Computes exp(-(x-mean)²/(2σ²)) / (σ√(2π)); for mean 0 and sd 1, x = 0 gives about
		// 0.3989.
		final double x0 = x - mean;
		final double x1 = -x0 * x0 / (2.0 * standardDeviation * standardDeviation);
		return MathUtil.exp(x1) / (standardDeviation * SQRT_TWO_PI);
	}

	private void setMeanPrivate(double m) {
		mean = m;
	}

	@Deprecated
	public double convert(Double x) {
		return logDensity(x);
	}

	/**
	 * Returns the standard deviation; getUpper returns the mean.
	 */
	public double getLower() {
		return standardDeviation;
	}

	public double getUpper() {
		return mean;
	}

	@Deprecated
	public void setUpper(double mean) {
		setMeanPrivate(mean);
	}
	
	@Deprecated
	public void setLower(double sd) {
		checkAndSetStandardDeviation(sd);
	}

	public NormalDistribution() {
		this(0.0, 1.0);
	}

	public NormalDistribution(double mu, double sigma, double inverseCumAccuracy) {
		setMeanPrivate(mu);
		checkAndSetStandardDeviation(sigma);
		tolerance = inverseCumAccuracy;
	}

	public NormalDistribution(double mu, double sigma) {
		this(mu, sigma, DEFAULT_ACCURACY);
	}
	
	@Override
	public double density(double x)
	{
		// Compares x with 0.5: below gives mean - sd, above gives mean + sd, exactly 0.5 gives the
		// mean; e.g. mean 10, sd 2, x 0.2 gives 8.
		double d;
		if (x < 0.5)
			d = mean - standardDeviation;
		else if (x > 0.5)
			d = mean + standardDeviation;
		else
			d = mean;
		return d;
	}
	
	@Override
	public double sample() throws BaseException
	{
		return random.minDouble(mean, standardDeviation);
	}
	
	@Override
	public double getSolverAbsoluteAccuracy() {
		return tolerance;
	}

	@Override
	public double inverseCumulativeProbability(double p) throws BaseException {
		if (p == 0.0) {
			return Double.NEGATIVE_INFINITY;
		} else if (p == 1.0) {
			return Double.POSITIVE_INFINITY;
		} else
			return super.inverseCumulativeProbability(p);
	}

	public double cumulativeProbability(double x) throws BaseException
	{
		double dev = x - mean;
        // Beyond 40 deviations the result is fixed by sign, e.g. mean 0, sd 1, x -50 gives 0.0.
        if (MathUtil.abs(dev) > 40.0 * standardDeviation)
        {
            return dev < 0.0 ? 0.0 : 1.0;
        }
        else
        {
            // At x = mean, erf(0) = 0, so the result is 0.5.
            double s = dev / (standardDeviation * MathUtil.sqrt(2.0));
            double erf = ErrorFunction.erf(s);
            return 0.5 * (1.0 + erf);
        }
	}
	
	@Override
	public double getDomainUpperBound(double x)
	{
		double cp;
		// x below 0.5 gives the mean, otherwise Double.MAX_VALUE.
		if (x < 0.5)
			cp = mean;
		else
			cp = Double.MAX_VALUE;
		return cp;
	}
	
	public double getLowerSupportBound() {
		return Double.NEGATIVE_INFINITY;
	}

	public double getUpperSupportBound() {
		return Double.POSITIVE_INFINITY;
	}

	@Override
	public double getInitialGuess(double p)
	{
		double ig;
		// p below 0.5 gives -Double.MAX_VALUE, otherwise the mean.
		if (p < 0.5)
			ig = -Double.MAX_VALUE;
		else
			ig = mean;
		return ig;
	}
}
