package unnamed;

/**
 * Thrown when a {@link TypeAdapter} holds no object of the type asked for.
 */
public class AdaptException extends Exception {

    private static final long serialVersionUID = 1L;

    public AdaptException(String message) {
        super(message);
    }
}
