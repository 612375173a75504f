package unnamed;

/**
 * Base of the classes that combine rows of pixels of a source and a destination into an output.
 */
public abstract class PixelBlitter {
}
