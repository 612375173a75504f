package unnamed;

/**
 * Thrown when an object has no public method of the given name and parameter types.
 */
public class ReflectionException extends DecodeException {
    /**
     * The message goes to DecodeException unchanged; this class adds no fields.
     */
    public ReflectionException(String message) {
        super(message);
    }
}
