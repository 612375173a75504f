package unnamed;

/**
 * The image whose pixels a {@link PixelConverter} converts.
 */
public interface PixelContext {
}
