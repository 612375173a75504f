package unnamed;

/**
 * Thrown when an encoder cannot encode the value it is given.
 */
public class EncoderException extends Exception {

    private static final long serialVersionUID = 1L;

    public EncoderException(String message) {
        super(message);
    }

    /**
     * Keeps the cause, so the failure behind it stays in the stack trace.
     */
    public EncoderException(String message, Throwable cause) {
        super(message, cause);
    }
}
