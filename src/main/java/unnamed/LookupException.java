package unnamed;

public class LookupException extends BaseException {
    public static final long serialVersionUID = -1L;

    public LookupException(final String message, final Exception e) {
        super(message, e);
    }

    public LookupException(final String message) {
        super(message);
    }
}
