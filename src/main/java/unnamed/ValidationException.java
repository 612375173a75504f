package unnamed;

/**
 * Indicates that a validation of some type failed.
 */
public class ValidationException extends EvaluationException {

    /** Serializable version Id. */
    private static final long serialVersionUID = -4605887730798282127L;

    /**
     * Construct an exception with a specific context pattern for the message.
     *
     * @param pattern pattern for the context specific message
     * @param arguments values to fill the placeholders in the context specific message.
     */
    @Deprecated
    public ValidationException(final String pattern, final Object... arguments) {
        this(new LiteralPattern(pattern), arguments);
    }

    /**
     * Construct an exception with a specific context message.
     *
     * @param pattern The source of the message
     * @param arguments the arguments to insert into the message
     */
    public ValidationException(final MessagePattern pattern, final Object... arguments) {
        super(pattern, arguments);
    }

    /**
     * Construct an exception from a cause.
     *
     * @param cause The exception to decorate.
     */
    public ValidationException(final Throwable cause) {
        super(cause);
    }
}
