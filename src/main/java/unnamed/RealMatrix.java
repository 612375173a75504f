package unnamed;

/**
 * A matrix of real numbers.
 */
public interface RealMatrix {
}
