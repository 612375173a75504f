package unnamed;

/**
 * Thrown when a {@link Value} holds no value of the asked type.
 */
public class ValueNotFoundException extends RuntimeException {

    public ValueNotFoundException(Class<?> valueClass) {
        // The message is the class's text, or "null" for a null class.
        super(String.valueOf(valueClass));
    }
}
