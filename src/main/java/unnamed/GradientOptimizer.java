package unnamed;

/**
 * Optimizer of a {@link DifferentiableFunction} that uses its gradient.
 */
public interface GradientOptimizer {

    OptimizationResult optimize(DifferentiableFunction f, SampleBuffer goal, double[] startPoint)
            throws ValuesException, ValidationException, IllegalArgumentException;
}
