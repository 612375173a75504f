package unnamed;

/**
 * Argument exception about one wrong number: a specific pattern (may be null), a general pattern and the
 * arguments of the message.
 */
public class PatternArgumentException extends LocalizedArgumentException {
    private static final long serialVersionUID = 1L;

    public PatternArgumentException(MessagePattern specific, MessagePattern general, Object... arguments) {
        // Both patterns and the arguments go to the base unchanged; a null specific pattern is
        // passed on as null.
        super(specific, general, arguments);
    }
}
