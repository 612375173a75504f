package unnamed;

/**
 * Marker type of the {@link Utf8Validator} and {@link EncodingValidator} constructors.
 */
public final class EncodingOptions {
    /**
     * Private, so no other class can make one and callers can only pass null.
     */
    private EncodingOptions() {
    }
}
