package unnamed;

/**
 * A continuous probability distribution, as its callers hold it: they ask for the probability at or below a
 * value and for the value at which a probability is reached.
 */
public interface Described {

    /** P(X &le; x). */
    double cumulativeProbability(double x) throws BaseException;

    /** The x for which P(X &le; x) = p. */
    double inverseCumulativeProbability(double p) throws BaseException;
}
