package unnamed;

/**
 * Type of the chi-squared distribution ({@code ChiSquaredDistribution}), as {@code ChiSquareTest} uses it: the
 * degrees of freedom are set, then the probability at or below a statistic is asked for.
 */
public interface DegreesOfFreedomDistribution {

    /**
     * Set before asking for a probability, which depends on the degrees last set.
     */
    void setDegreesOfFreedom(double degreesOfFreedom);

    /** P(X &le; x). */
    double cumulativeProbability(double x) throws BaseException;
}
