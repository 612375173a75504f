package unnamed;

/**
 * One of the six distributions that {@code RandomDataGenerator} samples and that no file holds; nothing in the
 * code says which distribution each letter is. This one is read as the Pascal (negative binomial) distribution:
 * the number of failures before the given number of successes, each trial a success with the given probability.
 */
public class DistributionF extends DiscreteDistribution {

    private static final long serialVersionUID = 1L;

    private final int successes;

    private final double probability;

    public DistributionF(int successes, double probability) {
        this.successes = successes;
        this.probability = probability;
    }

    /** P(X &le; x) = I<sub>p</sub>(r, x + 1). */
    @Override
    public double valueAt(int x) throws BaseException {
        if (x < 0) {
            return 0.0;
        }
        // Example: r = 1, p = 0.5, x = 0 gives I_{0.5}(1, 1) = 0.5, the chance of a success on the
        // first trial.
        return BetaFunction.regularizedBeta(probability, successes, x + 1.0);
    }

    /** P(X = x) = C(x + r - 1, x) p<sup>r</sup> (1 - p)<sup>x</sup>. */
    public double slope(int x) {
        if (x < 0) {
            return 0.0;
        }
        // The sum is taken in logs and then exponentiated. log1p keeps ln(1 - p) accurate when p
        // is small.
        return Math.exp(LogFactorials.l(x + successes - 1, x) + successes * Math.log(probability)
                + x * Math.log1p(-probability));
    }

    @Override
    public int lowerBound(double p) {
        // -1 lies below every possible value, so the search bracket starts below 0.
        return -1;
    }

    @Override
    public int upperBound(double p) {
        return Integer.MAX_VALUE - 1;
    }
}
