package unnamed;

/**
 * One of the six distributions that {@code RandomDataGenerator} samples and that no file holds; nothing in the
 * code says which distribution each letter is. This one is read as the F distribution with the numerator and
 * denominator degrees of freedom that its constructor takes.
 */
public class DistributionC extends AbstractContinuousDistribution {

    private static final long serialVersionUID = 1L;

    private final double numeratorDegreesOfFreedom;

    private final double denominatorDegreesOfFreedom;

    public DistributionC(double numeratorDegreesOfFreedom, double denominatorDegreesOfFreedom) {
        this.numeratorDegreesOfFreedom = numeratorDegreesOfFreedom;
        this.denominatorDegreesOfFreedom = denominatorDegreesOfFreedom;
    }

    /** P(X &le; x) = I<sub>n x / (m + n x)</sub>(n / 2, m / 2) for n, m degrees of freedom. */
    public double cumulativeProbability(double x) throws BaseException {
        // There is no mass at or below zero. This also keeps the beta function's argument in (0,
        // 1).
        if (x <= 0.0) {
            return 0.0;
        }
        double n = numeratorDegreesOfFreedom;
        double m = denominatorDegreesOfFreedom;
        // Example: n = m = 2, x = 1 gives I_{0.5}(1, 1) = 0.5, so 1 is the median.
        return BetaFunction.regularizedBeta((n * x) / (m + n * x), 0.5 * n, 0.5 * m);
    }

    @Override
    public double getInitialGuess(double p) {
        return 0.0;
    }

    @Override
    public double getDomainUpperBound(double p) {
        return Double.MAX_VALUE;
    }

    /** The start of the bracket search for the inverse: the mean where there is one, else 1. */
    @Override
    public double density(double p) {
        double m = denominatorDegreesOfFreedom;
        // Example: m = 10 starts at 10 / 8 = 1.25. For m of 2 or less there is no mean, so the
        // search starts at 1.
        return m > 2.0 ? m / (m - 2.0) : 1.0;
    }
}
