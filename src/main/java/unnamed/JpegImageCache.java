package unnamed;

/**
 * The loader of preview images ({@link ImageCache}) under the name {@link PreviewLoader} uses.
 */
public class JpegImageCache extends ImageCache {
}
