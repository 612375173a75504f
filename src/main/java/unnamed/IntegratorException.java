package unnamed;

/**
 * Thrown where an integration cannot go on; the failure is its cause.
 */
public class IntegratorException extends BaseException {
    private static final long serialVersionUID = 1L;

    /**
     * Takes the failure that stopped the integration, passed on as the cause.
     */
    public IntegratorException(Throwable cause) {
        super(cause);
    }
}
