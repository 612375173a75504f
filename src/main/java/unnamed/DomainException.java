package unnamed;

/**
 * Exception thrown when a required argument is null.
 */

public class DomainException extends LocalizedArgumentException {

    private static final long serialVersionUID = -6024911025449780478L;

    /**
     * Construct an exception with a specific message.
     *
     * @param specific Specific localized message pattern.
     */
    public DomainException(MessagePattern specific) {
        super(specific, Messages4.NULL_NOT_ALLOWED);
    }

    /**
     * Construct an exception with the default message.
     */
    public DomainException() {
        super(Messages4.NULL_NOT_ALLOWED);
    }    
    
}
