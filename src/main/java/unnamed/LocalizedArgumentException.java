package unnamed;

import java.util.Locale;

/**
 * Argument exception whose message is built, when it is asked for, from a specific pattern (may be null), a
 * general pattern and their arguments.
 */
public class LocalizedArgumentException extends IllegalArgumentException {
    private static final long serialVersionUID = 1L;

    private final MessagePattern specific;

    private final MessagePattern general;

    private final Object[] arguments;

    public LocalizedArgumentException(MessagePattern specific, MessagePattern general, Object... arguments) {
        this.specific = specific;
        this.general = general;
        // The array is copied so that later changes by the caller do not alter the message. A null
        // array becomes empty.
        this.arguments = (arguments == null) ? new Object[0] : arguments.clone();
    }

    public LocalizedArgumentException(MessagePattern general, Object... arguments) {
        this(null, general, arguments);
    }

    @Override
    public String getMessage() {
        // The general text is always formatted. A specific pattern, when present, comes first as
        // "specific: general", with the same arguments and Locale.US.
        String text = MessageFormatter.formatPattern(Locale.US, general, arguments);
        if (specific == null) {
            return text;
        }
        return MessageFormatter.formatPattern(Locale.US, specific, arguments) + ": " + text;
    }
}
