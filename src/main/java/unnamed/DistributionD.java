package unnamed;

/**
 * One of the six distributions that {@code RandomDataGenerator} samples and that no file holds; nothing in the
 * code says which distribution each letter is. This one is read as the binomial distribution: the number of
 * successes in the given number of trials, each a success with the given probability.
 */
public class DistributionD extends DiscreteDistribution {

    private static final long serialVersionUID = 1L;

    private final int trials;

    private final double probability;

    public DistributionD(int trials, double probability) {
        this.trials = trials;
        this.probability = probability;
    }

    /** P(X &le; x) = 1 - I<sub>p</sub>(x + 1, n - x). */
    @Override
    public double valueAt(int x) throws BaseException {
        if (x < 0) {
            return 0.0;
        }
        // At x of trials or more all the mass is covered, so the beta function never gets trials -
        // x of zero or less.
        if (x >= trials) {
            return 1.0;
        }
        // Example: trials = 1, probability = 0.5, x = 0 gives 1 - I_{0.5}(1, 1) = 0.5.
        return 1.0 - BetaFunction.regularizedBeta(probability, x + 1.0, trials - x);
    }

    /** P(X = x). */
    public double slope(int x) {
        if (x < 0 || x > trials) {
            return 0.0;
        }
        return Math.exp(DeviationTerms.F(x, trials, probability, 1.0 - probability));
    }

    @Override
    public int lowerBound(double p) {
        // -1 lies below every possible value, so the search bracket starts below 0.
        return -1;
    }

    @Override
    public int upperBound(double p) {
        return trials;
    }
}
