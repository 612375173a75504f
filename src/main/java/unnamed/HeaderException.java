package unnamed;

/**
 * Thrown where a header holds other values than expected.
 */
public class HeaderException extends Exception {

    /**
     * Fixed serial version, so serialized instances stay readable.
     */
    private static final long serialVersionUID = 1L;

    public HeaderException(String message) {
        super(message);
    }
}
