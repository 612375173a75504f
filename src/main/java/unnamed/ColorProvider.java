package unnamed;

/**
 * Base of the functions that give a value without arguments.
 */
public abstract class ColorProvider {
}
