package unnamed;

/**
 * A probability distribution of a real random variable X, as {@code AbstractIntegral} and the distributions
 * built on it hold it: the probability at or below a value, and the probability of an interval.
 */
public interface Function2 {

    /** P(X &le; x). */
    double cumulativeProbability(double x) throws BaseException;

    /** P(x0 &lt; X &le; x1). */
    double integrate(double x0, double x1) throws BaseException;
}
