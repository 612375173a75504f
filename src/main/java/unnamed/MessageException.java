package unnamed;

/**
 * Exception carrying a message pattern and its arguments.
 */
public class MessageException extends BaseException {

    private static final long SERIAL_VERSION = 5666710788967425123L;

    /**
     * Wraps the text in a {@link SimpleMessage}
     * @param s Text
     * @param args Message parameters
     */
    public MessageException(String s, Object... args) {
        this(new SimpleMessage(s), args);
    }

    /**
     * @param throwable Event
     */
    public MessageException(final Throwable throwable) {
        super(throwable);
    }
    
    /**
     * @param message Message
     * @param args Message parameters
     */
    public MessageException(final MessagePattern message, final Object... args) {
        super(message, args);
    }
    
}
