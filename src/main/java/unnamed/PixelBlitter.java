package unnamed;

/**
 * Base of the classes that combine rows of pixels of a source and a destination into an output
 * (its classes give it for their kind of pixel array).
 */
public abstract class PixelBlitter {
}
