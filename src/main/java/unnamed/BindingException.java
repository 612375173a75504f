package unnamed;

/**
 * Thrown when a property path of a binding cannot be resolved or accessed.
 * Its static methods decode hidden texts; the texts are blank, so they
 * return them as given.
 */
public class BindingException extends RuntimeException {

    public BindingException(String message, Throwable cause) {
        super(message, cause);
    }

    /**
     * decode and decrypt return text.toString(), so a null text throws NullPointerException.
     */
    public static String decode(Object text) {
        return text.toString();
    }

    public static String decrypt(Object text) {
        return text.toString();
    }
}
