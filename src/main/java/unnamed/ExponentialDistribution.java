package unnamed;

import java.io.Serializable;

/**
 * Exponential distribution.
 *
 * <p>The probability density function is <pre> <code> f(x) = (1 / mean) * exp(-x / mean)
 * </code> </pre> for <code>x &ge; 0</code>.
 */
public class ExponentialDistribution extends AbstractContinuousDistribution
        implements Described, Serializable {
    private static final long serialVersionUID = 2401296428283614780L;

    /**
     * Default inverse cumulative probability accuracy.
     */
    public static final double DEFAULT_INVERSE_ABSOLUTE_ACCURACY = 1e-9;

    /**
     * Mean of this distribution.
     */
    private double mean;

    public double getSupportUpperBound() {
        return Double.POSITIVE_INFINITY;
    }

    @Override
    public double getSolverAbsoluteAccuracy() {
        return this.inverseAbsoluteAccuracy;
    }

    /**
     * Returns the mean.
     */
    public double getMeanValue() {
        return this.getMean();
    }

    /**
     * Half the mean for values smaller than 0.5, the mean otherwise.
     */
    @Override
    public double density(double value) {
        if (value < 0.5) {
            return this.mean * 0.5;
        } else {
            return this.mean;
        }
    }

    /**
     * Probability density exp(-x / mean) / mean, and 0 for negative x.
     *
     * @param x Point at which the PDF is evaluated.
     */
    @Override
    public double logDensity(double x) {
        if (x < 0) return 0;
        return MathUtil.exp(-x / mean) / mean;
    }

    public double getSupportLowerBound() {
        return 0;
    }

    @Override
    public double getInitialGuess(double p) {
        return 0;
    }

    @Override
    public double inverseCumulativeProbability(double p)
    throws BaseException {
        double x;
        if (p < 0 || p > 1)
            throw MessageFormatter.
                newIllegalArgument(Messages4.OUT_OF_RANGE,
                                          p, 0, 1);
        if (p == 1) x = Double.POSITIVE_INFINITY;
        else x = -mean * MathUtil.log(1 - p);
        return x;
    }

    @Override
    public double sample() throws BaseException {
        return super.random.roundDouble(this.mean);
    }

    public double cumulativeProbability(final double x)
    throws BaseException {
        double ret;
        if (x <= 0) {
            ret = 0;
        } else {
            ret = 1 - MathUtil.exp(-x / mean);
        }
        return ret;
    }

    /**
     * Sets the mean.
     *
     * @param m New value for the mean.
     * @deprecated Use the constructor instead.
     */
    @Deprecated
    public void setMean(double m) {
        this.setMeanChecked(m);
    }

    /**
     * Sets the mean, which must be positive.
     *
     * @param m the new mean.
     */
    private void setMeanChecked(double m) {
        if (m <= 0) throw MessageFormatter.newIllegalArgument(Messages4.NOT_POSITIVE_MEAN, m);
        mean = m;
    }

    @Deprecated
    public double cumulativeProbabilityBoxed(Double x) {
        return this.logDensity(x);
    }

    /**
     * The mean for values smaller than 0.5, {@link Double#MAX_VALUE} otherwise.
     */
    @Override
    public double getDomainUpperBound(final double x) {
        if (x < 0.5) return mean;
        else return Double.MAX_VALUE;
    }

    public double getMean() {
        return this.mean;
    }

    public double getVariance() {
        final double x = this.getMean();
        return x * x;
    }

    private final double inverseAbsoluteAccuracy;

    public ExponentialDistribution(
                                          double mean, double inverseAbsoluteAccuracy) {
        this.setMeanChecked(mean);
        this.inverseAbsoluteAccuracy = inverseAbsoluteAccuracy;
    }

    /**
     * Create a distribution with the given mean.
     *
     * @param mean Mean for this distribution.
     */
    public ExponentialDistribution(double mean) {
        this(mean, DEFAULT_INVERSE_ABSOLUTE_ACCURACY);
    }
}
