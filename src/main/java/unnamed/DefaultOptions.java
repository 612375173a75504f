package unnamed;

/**
 * The kinds of image a processing step runs on, as some steps name them ({@link Defaults}).
 */
public final class DefaultOptions {

    /** the kind of the page read in full */
    public static final Defaults DEFAULT = StreamFormat.DEFAULT;

    /**
     * Private: the class only holds the constant and has no instances.
     */
    private DefaultOptions() {
    }
}
