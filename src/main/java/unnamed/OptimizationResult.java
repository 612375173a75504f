package unnamed;

/**
 * The result of an {@link AbstractOptimizer} run.
 */
public interface OptimizationResult {
}
