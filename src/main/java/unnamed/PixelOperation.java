package unnamed;

/**
 * Base of the functions of one argument.
 */
public abstract class PixelOperation {
}
