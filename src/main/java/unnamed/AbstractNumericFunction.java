package unnamed;

/**
 * A function of the numbers of its arguments.
 */
public abstract class AbstractNumericFunction {

    /**
     * The subclass gives the value; the array is its only input.
     */
    public abstract double evaluate(double[] values);
}
