package unnamed;

/**
 * Common base of the iterative algorithms.
 */
public interface BaseFunction {
}
