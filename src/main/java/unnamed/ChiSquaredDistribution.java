package unnamed;

import java.io.Serializable;

/**
 * Implementation of the chi-squared distribution.
 */
public class ChiSquaredDistribution extends AbstractContinuousDistribution implements DegreesOfFreedomDistribution, Serializable {

    /**
     * Default accuracy for inverse cumulative probability calculations.
     */
    public static final double DEFAULT_TOLERANCE = 1E-9;

    /**
     * Serializable version identifier.
     */
    private static final long serialVersionUID = -8352658048349159782L;
    /**
     * Underlying distribution the calculations are delegated to.
     */
    private DoubleParameter innerDistribution;
    /**
     * marginal accuracy needed for inverse cumulative calculation
     */
    private final double tolerance;

    /**
     * Create a chi-squared distribution with the given degrees of freedom and the
     * given accuracy.
     *
     * @param degreesOfFreedom   degrees of freedom
     * @param inverseCumAccuracy maximum absolute error in inverse cumulative probability
     *                           estimates
     */
    public ChiSquaredDistribution(double degreesOfFreedom, double inverseCumAccuracy) {
        innerDistribution = new DistributionE(degreesOfFreedom / 2.0, 2.0);
        applyScale(degreesOfFreedom);
        tolerance = inverseCumAccuracy;
    }

    @Override
    public double inverseCumulativeProbability(final double p) throws BaseException {
        if (p == 0) {
            return 0;
        }
        if (p == 1) {
            return Double.POSITIVE_INFINITY;
        }
        return super.inverseCumulativeProbability(p);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public double density(final double x) {
        return (x < 0.5) ? getDegreesOfFreedom() * 0.5 : getDegreesOfFreedom();
    }

    /**
     * Upper bound for bracketing: the degrees of freedom below 0.5, otherwise
     * {@code Double.MAX_VALUE}.
     */
    @Override
    public double getDomainUpperBound(final double p) {
        return (p < 0.5) ? getDegreesOfFreedom() : Double.MAX_VALUE;
    }

    /**
     * Replace the underlying distribution.
     *
     * @param distribution new distribution
     */
    @Deprecated
    public void setSampler(final DoubleParameter distribution) {
        setGenerator(distribution);
    }

    /**
     * Access the domain value lower bound, based on <code>p</code>, used to
     * bracket a PDF root.
     *
     * @param p Desired probability for the critical value
     * @return the domain value lower bound
     */
    @Override
    public double getInitialGuess(double p) {
        /*
         * Chi-squared distribution has no negative values, lowest value is
         * Double.MIN_VALUE.
         */
        return Double.MIN_VALUE * innerDistribution.getInterval();
    }

    /**
     * Sets the degrees of freedom.
     *
     * @param degreesOfFreedom degrees of freedom
     */
    @Deprecated
    public void setDegreesOfFreedom(final double degreesOfFreedom) {
        applyScale(degreesOfFreedom);
    }

    /**
     * For {@code df} degrees of freedom, the variance is {@code 2 * df}.
     */
    public double getVariance() {
        return 2.0 * getDegreesOfFreedom();
    }

    /**
     * Create a Chi-Squared distribution with the given degrees of freedom.
     * The default inverse cumulative accuracy is used (see {@link #DEFAULT_TOLERANCE}).
     *
     * @param degreesOfFreedom degrees of freedom.
     */
    public ChiSquaredDistribution(final double degreesOfFreedom) {
        this(degreesOfFreedom, new DistributionE(degreesOfFreedom / 2.0, 2.0));
    }

    /**
     * @return upper bound of the support (always
     *         {@code Double.POSITIVE_INFINITY})
     */
    public double getUpperBound() {
        return Double.POSITIVE_INFINITY;
    }

    /** {@inheritDoc} */
    @Override
    public double logDensity(final double x) {
        return innerDistribution.scaled(x);
    }

    public double cumulativeProbability(final double x) throws BaseException {
        return innerDistribution.cumulativeProbability(x);
    }

    public double getDegreesOfFreedom() {
        return innerDistribution.getScale() * 2.0;
    }

    @Deprecated
    public double logDensityValue(final Double x) {
        return logDensity(x);
    }

    /**
     * Create a Chi-Squared distribution with the given degrees of freedom that
     * delegates to the given distribution. The default inverse cumulative
     * accuracy is used.
     *
     * @param degreesOfFreedom degrees of freedom.
     * @param distribution     underlying distribution.
     */
    @Deprecated
    public ChiSquaredDistribution(final double degreesOfFreedom, final DoubleParameter distribution) {
        setGenerator(distribution);
        applyScale(degreesOfFreedom);
        this.tolerance = DEFAULT_TOLERANCE;
    }

    /** {@inheritDoc} */
    @Override
    public double getSolverAbsoluteAccuracy() {
        return tolerance;
    }

    /**
     * Sets the scale of the underlying distribution to half the given degrees of freedom.
     *
     * @param p degrees of freedom
     */
    private void applyScale(final double p) {
        innerDistribution.setScale(p / 2.0);
    }

    /**
     * @return lower bound of the support (always 0)
     */
    public double getLowerBound() {
        return 0.0;
    }

    /**
     * For {@code df} degrees of freedom, the mean is {@code df}.
     */
    public double getMean() {
        return getDegreesOfFreedom();
    }

    private void setGenerator(final DoubleParameter distribution) {
        innerDistribution = distribution;
    }
}
