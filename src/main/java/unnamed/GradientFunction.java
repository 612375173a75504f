package unnamed;

/**
 * The gradient of a {@link DifferentiableFunction}: a vector for each point.
 */
public interface GradientFunction {

    double[] value(double[] point) throws ValuesException;
}
