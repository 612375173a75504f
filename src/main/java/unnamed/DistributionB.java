package unnamed;

/**
 * One of the six distributions that {@code RandomDataGenerator} samples and that no file holds; nothing in the
 * code says which distribution each letter is. This one is read as the Cauchy distribution with the median and
 * the scale that its constructor takes.
 */
public class DistributionB extends AbstractContinuousDistribution {

    private static final long serialVersionUID = 1L;

    private final double median;

    private final double scale;

    public DistributionB(double median, double scale) {
        this.median = median;
        this.scale = scale;
    }

    /** P(X &le; x) = 1/2 + atan((x - median) / scale) / pi. */
    public double cumulativeProbability(double x) {
        return 0.5 + (Math.atan((x - median) / scale) / Math.PI);
    }

    /** The inverse of the cumulative probability, median + scale tan(pi (p - 1/2)). */
    @Override
    public double inverseCumulativeProbability(double p) throws BaseException {
        // A p outside [0, 1] is rejected. The two ends map straight to the infinities, since tan
        // would not reach them exactly.
        if (p < 0.0 || p > 1.0) {
            throw MessageFormatter.newIllegalArgument(Messages4.OUT_OF_RANGE, p, 0.0, 1.0);
        }
        if (p == 0.0) {
            return Double.NEGATIVE_INFINITY;
        }
        if (p == 1.0) {
            return Double.POSITIVE_INFINITY;
        }
        return median + scale * Math.tan(Math.PI * (p - 0.5));
    }

    @Override
    public double getInitialGuess(double p) {
        // The bracket for the inverse lies below the median for p under one half, and above it
        // otherwise.
        return p < 0.5 ? -Double.MAX_VALUE : median;
    }

    @Override
    public double getDomainUpperBound(double p) {
        return p < 0.5 ? median : Double.MAX_VALUE;
    }

    @Override
    public double density(double p) {
        // The search starts one scale off the median on the side of p. Example: median 0, scale 2,
        // p = 0.75 gives 2, which is also the exact inverse.
        return p < 0.5 ? median - scale : (p > 0.5 ? median + scale : median);
    }
}
