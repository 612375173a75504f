package unnamed;

/**
 * Thrown by FullScreenUtils when the window support it calls through reflection is missing
 * (reason 0) or fails (reason 1); the message is the reason.
 */
public class WindowSupportException extends Exception {
    private static final long serialVersionUID = 1L;

    public WindowSupportException(int reason) {
        // The reason code becomes the message text: 1 gives "1".
        super(String.valueOf(reason));
    }
}
