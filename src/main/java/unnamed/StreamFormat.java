package unnamed;

/**
 * The kinds of image the sources of a raw file give ({@link Directory2#getSupportedFormat()}); the sources name
 * only the kind of the page read in full, {@link #DEFAULT}. The others are made for the names the processing
 * steps give them ({@link Defaults}).
 */
public final class StreamFormat implements Defaults {

    public static final StreamFormat DEFAULT = new StreamFormat();

    /**
     * Package-private, so only this package makes formats; DEFAULT is the shared instance.
     */
    StreamFormat() {
    }
}
