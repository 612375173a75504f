package unnamed;

/**
 * A function of two real numbers.
 */
public abstract class AbstractBinaryFunction {

    /**
     * @param x the first argument
     * @param y the second argument
     * @return the value of the function at (x, y)
     */
    public abstract double evaluate(double x, double y);
}
