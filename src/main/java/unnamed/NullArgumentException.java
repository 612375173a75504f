package unnamed;

/**
 * Exception thrown when a required argument is null: {@link DomainException} under the name some callers use.
 */
public class NullArgumentException extends DomainException {
    private static final long serialVersionUID = 1L;

    /**
     * Adds nothing to DomainException; the message pattern goes straight through.
     */
    public NullArgumentException(MessagePattern specific) {
        super(specific);
    }
}
