/*
 * Wraps a plain message in a LiteralPattern, or takes a ready pattern, and passes it with its
 * arguments to MessageFormatter.
 */
package unnamed;

public class FormattedArgumentException2
        extends MessageFormatter {

    private static final long serialVersionUID5 = 3814333035048617048L;

    public FormattedArgumentException2(String message, Object[] data) {
        super(new LiteralPattern(message), data);
    }

    public FormattedArgumentException2(MessagePattern message, Object[] data) {
        super(message, data);
    }
}
