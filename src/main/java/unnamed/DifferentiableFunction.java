package unnamed;

/**
 * A real function of several real variables that gives its gradient.
 */
public interface DifferentiableFunction {

    double value(double[] point) throws ValuesException;

    /**
     * Gives the gradient as a function of its own, rather than its value at one point.
     */
    GradientFunction gradient();
}
