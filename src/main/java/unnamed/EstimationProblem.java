package unnamed;

/**
 * A problem that a {@link MatrixEstimator} estimates the parameters of.
 */
@Deprecated
public interface EstimationProblem {
}
