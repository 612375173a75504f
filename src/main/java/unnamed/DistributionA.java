package unnamed;

/**
 * One of the six distributions that {@code RandomDataGenerator} samples and that no file holds; nothing in the
 * code says which distribution each letter is. This one is read as the beta distribution with the shape
 * parameters alpha and beta (the two values its constructor takes), on [0, 1].
 */
public class DistributionA extends AbstractContinuousDistribution {

    private static final long serialVersionUID = 1L;

    private final double alpha;

    private final double beta;

    public DistributionA(double alpha, double beta) {
        this.alpha = alpha;
        this.beta = beta;
    }

    /** P(X &le; x) = I<sub>x</sub>(alpha, beta). */
    public double cumulativeProbability(double x) throws BaseException {
        // Outside (0, 1) the probability is fixed at 0 or 1, so the beta function only sees x
        // strictly inside.
        if (x <= 0.0) {
            return 0.0;
        }
        if (x >= 1.0) {
            return 1.0;
        }
        // Example: alpha = beta = 1 gives I_x(1, 1) = x, so x = 0.3 gives 0.3.
        return BetaFunction.regularizedBeta(x, alpha, beta);
    }

    /** The lower end of the bracket searched for the inverse: 0. */
    @Override
    public double getInitialGuess(double p) {
        return 0.0;
    }

    /** The upper end of the bracket searched for the inverse: 1. */
    @Override
    public double getDomainUpperBound(double p) {
        return 1.0;
    }

    /** The start of the bracket search for the inverse: p itself. */
    @Override
    public double density(double p) {
        return p;
    }
}
