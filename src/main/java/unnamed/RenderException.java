package unnamed;

/**
 * Thrown where the derivatives of a differential system cannot be computed.
 */
public class RenderException extends MessageException {
    private static final long serialVersionUID = 1L;

    /**
     * Takes only a cause; no message of its own is given here.
     */
    public RenderException(Throwable cause) {
        super(cause);
    }
}
