package unnamed;

/**
 * Base of the integrators ({@link AbstractDegreeSolver}): the iteration limit, the accuracies they work to and
 * the number of iterations the last result took.
 */
public abstract class BaseSolver {

    /** Largest number of iterations. */
    protected int maxIterations;

    /** Iterations that the last result took. */
    protected int evaluations;

    /** Absolute accuracy. */
    protected double absTolerance;

    /** Relative accuracy. */
    protected double relTolerance;

    /**
     * relTolerance stays 0 until setTolerance is called. evaluations stays 0 until a subclass sets
     * it.
     */
    protected BaseSolver(int maxIterations, double absTolerance) {
        this.maxIterations = maxIterations;
        this.absTolerance = absTolerance;
    }

    /** Sets the relative accuracy. */
    public void setTolerance(double relTolerance) {
        this.relTolerance = relTolerance;
    }

    /** Sets the absolute accuracy. */
    public void setAccuracy(double absTolerance) {
        // Replaces the accuracy given to the constructor.
        this.absTolerance = absTolerance;
    }
}
