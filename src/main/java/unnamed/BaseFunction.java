package unnamed;

/**
 * Common base of the iterative algorithms.
 */
public interface BaseFunction {

    /** Sets the absolute accuracy that the algorithm works to. */
    void setAccuracy(double accuracy);
}
