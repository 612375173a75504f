package unnamed;

/**
 * One of the six distributions that {@code RandomDataGenerator} samples and that no file holds; nothing in the
 * code says which distribution each letter is. This one is read as the gamma distribution with the shape alpha
 * and the scale beta that its constructor takes, which is also the distribution that
 * {@code ChiSquaredDistribution} delegates to (as a {@link DoubleParameter}: its {@code getScale} is the shape
 * alpha, its {@code getInterval} the scale beta, {@code scaled} the density).
 */
public class DistributionE extends AbstractContinuousDistribution implements DoubleParameter {

    private static final long serialVersionUID = 1L;

    private double alpha;

    private double beta;

    public DistributionE(double alpha, double beta) {
        this.alpha = alpha;
        this.beta = beta;
    }

    /** P(X &le; x), the regularized lower incomplete gamma function P(alpha, x / beta). */
    public double cumulativeProbability(double x) throws BaseException {
        if (x <= 0.0) {
            return 0.0;
        }
        // Example: alpha = 1, beta = 2 gives 1 - e^(-x/2), so x = 2 gives about 0.632.
        return SpecialFunctions.lowerRegularizedGamma(alpha, x / beta);
    }

    /** The shape alpha. */
    public double getScale() {
        return alpha;
    }

    @Deprecated
    public void setScale(double d) {
        // Sets the shape alpha, the value getScale returns.
        alpha = d;
    }

    /** The scale beta. */
    public double getInterval() {
        return beta;
    }

    @Deprecated
    public void setInterval(double d) {
        // Sets the scale beta, the value getInterval returns.
        beta = d;
    }

    /** The probability density at x. */
    public double scaled(Double x) {
        double value = x.doubleValue();
        if (value < 0.0) {
            return 0.0;
        }
        // The density is summed in logs and then exponentiated, so x^(alpha-1), Gamma(alpha) and
        // beta^alpha never overflow on their own.
        return Math.exp((alpha - 1.0) * Math.log(value) - value / beta - SpecialFunctions.logGamma(alpha)
                - alpha * Math.log(beta));
    }

    /** The probability density at x, as {@link #scaled}. */
    @Deprecated
    public double apply(Double x) {
        return scaled(x);
    }

    @Override
    public double getInitialGuess(double p) {
        // Double.MIN_VALUE is the smallest positive double, which keeps the lower end just above
        // zero.
        return Double.MIN_VALUE;
    }

    @Override
    public double getDomainUpperBound(double p) {
        // For p under one half the upper end is the mean alpha beta.
        return p < 0.5 ? alpha * beta : Double.MAX_VALUE;
    }

    /** The start of the bracket search for the inverse: near the mean alpha beta. */
    @Override
    public double density(double p) {
        return p < 0.5 ? alpha * beta * 0.5 : alpha * beta;
    }
}
