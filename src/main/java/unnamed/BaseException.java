package unnamed;

import java.util.Locale;

/**
 * Checked exception whose message is built from a {@link MessagePattern} and its arguments.
 */
public class BaseException extends Exception {
    private static final long serialVersionUID = 1L;

    private final MessagePattern pattern;

    private final Object[] arguments;

    public BaseException(String message) {
        this(new LiteralPattern(message));
    }

    public BaseException(String message, Throwable cause) {
        this(cause, new LiteralPattern(message));
    }

    public BaseException(MessagePattern pattern, Object... arguments) {
        this.pattern = pattern;
        // Copies the arguments so later changes to the caller's array do not change the message. A
        // null array becomes empty, so the getters return null rather than throwing.
        this.arguments = (arguments == null) ? new Object[0] : arguments.clone();
    }

    public BaseException(Throwable cause) {
        super(cause);
        this.pattern = Messages4.SIMPLE_MESSAGE;
        // A null cause gives an empty argument. The cause's own message may still be null.
        this.arguments = new Object[] { (cause == null) ? "" : cause.getMessage() };
    }

    public BaseException(Throwable cause, MessagePattern pattern, Object... arguments) {
        super(cause);
        this.pattern = pattern;
        this.arguments = (arguments == null) ? new Object[0] : arguments.clone();
    }

    /** The pattern of the message. */
    public MessagePattern getPattern() {
        return pattern;
    }

    /** The first argument of the message, or null where there is none. */
    public Object getFirstArgument() {
        return arguments.length > 0 ? arguments[0] : null;
    }

    /** The second argument of the message, or null where there is none. */
    public Object getSecondArgument() {
        return arguments.length > 1 ? arguments[1] : null;
    }

    @Override
    public String getMessage() {
        // Always formats in Locale.US, so the text does not vary by machine. getLocalizedMessage
        // uses the default locale instead.
        return MessageFormatter.formatPattern(Locale.US, pattern, arguments);
    }

    @Override
    public String getLocalizedMessage() {
        return MessageFormatter.formatPattern(Locale.getDefault(), pattern, arguments);
    }
}
