package unnamed;

/**
 * The kind of image a source of a raw file gives ({@link Directory2#getSupportedFormat()}); the files name only
 * the kind of the page read in full, {@link #DEFAULT}.
 */
public final class StreamFormat extends Defaults {

    public static final StreamFormat DEFAULT = new StreamFormat();

    private StreamFormat() {
    }
}
