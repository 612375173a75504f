package unnamed;

/**
 * Base of the logarithm functions.
 */
public abstract class BaseMath {
}
