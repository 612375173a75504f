/*
 * An exception whose message comes from a MessagePattern and its arguments, with or without a
 * cause; construction is delegated entirely to MessageFormatter.
 */
package unnamed;

/**
 * Exception built from a {@link MessagePattern} and its arguments.
 */
public class FormattedException extends MessageFormatter {
    private static final long serialVersionUID = -2068020346562029801L;

    /**
     * @deprecated Do not use.
     */
    @Deprecated
    public FormattedException(String messagePattern, Object... arguments) {
        // A raw string is wrapped in a LiteralPattern and then goes through the pattern-based
        // constructor.
        this(new LiteralPattern(messagePattern), arguments);
    }
    
    public FormattedException(MessagePattern pattern, Object... arguments) {
        super(pattern, arguments);
    }

    public FormattedException(Throwable cause) {
        super(cause);
    }

    public FormattedException(Throwable cause, MessagePattern pattern, Object... arguments) {
        super(cause, pattern, arguments);
    }

}
