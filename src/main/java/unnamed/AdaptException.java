package unnamed;

/**
 * Thrown by a {@link TypeAdapter} that holds no object of the type asked for.
 */
public class AdaptException extends Exception {

    private static final long serialVersionUID = 1L;

    public AdaptException(final Class<?> type) {
        // The message is the full name of the type asked for.
        super(type.getName());
    }
}
