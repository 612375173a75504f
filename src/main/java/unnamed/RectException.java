package unnamed;

/**
 * Thrown where an area argument is an error value.
 */
public final class RectException extends Exception {

    private final RectError error;

    /**
     * Holds the error value only; no message or cause is set.
     */
    public RectException(final RectError error) {
        this.error = error;
    }

    public RectError getError() {
        return error;
    }
}
