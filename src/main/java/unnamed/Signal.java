package unnamed;

/**
 * A real function of one real variable.
 */
public interface Signal {
}
