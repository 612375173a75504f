package unnamed;

/**
 * An exception type that passes its message and cause straight to WrappedException.
 */
public class MetadataException extends WrappedException {

    /**
     * Creates the exception with no message and no cause.
     */
    public MetadataException() {
    }

    public MetadataException(String s, Throwable rootCause) {
        super(s, rootCause);
    }

    public MetadataException(Throwable rootCause) {
        super(rootCause);
    }

    public MetadataException(String s) {
        super(s);
    }
}
