package unnamed;

/**
 * Thrown when a decoder cannot decode the value it is given.
 */
public class DecoderException extends Exception {

    /**
     * Fixed version of the serialized form.
     */
    private static final long serialVersionUID = 1L;

    public DecoderException(String message) {
        super(message);
    }

    public DecoderException(String message, Throwable cause) {
        super(message, cause);
    }
}
