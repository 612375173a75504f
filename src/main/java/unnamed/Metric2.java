package unnamed;

/**
 * Optimizer that searches with a simplex of points; the base of {@link SimplexOptimizer}.
 */
public abstract class Metric2 {
}
