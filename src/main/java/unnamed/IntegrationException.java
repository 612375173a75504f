package unnamed;

/**
 * Thrown by an event function (a {@link Function3}) that fails, or where an event state cannot
 * read the interpolated state; the failure is its cause.
 */
public class IntegrationException extends BaseException {
    private static final long serialVersionUID = 1L;

    /**
     * The failure of the event function, or of reading the interpolated state, goes in as the
     * cause.
     */
    public IntegrationException(Throwable cause) {
        super(cause);
    }
}
