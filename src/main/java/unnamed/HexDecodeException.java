package unnamed;

/**
 * Thrown where a character that should be a hex digit is not one.
 */
public class HexDecodeException extends Exception {

    /**
     * Carries only the message.
     */
    public HexDecodeException(String message) {
        super(message);
    }
}
