package unnamed;

/**
 * Two classes stand under this name. The static methods are decoders of hidden texts: the texts are blank, so
 * they return them as given. An instance is the exception thrown where the values of a chromosome do not make a
 * valid chromosome of its kind ({@code Ranking} throws it for a value outside [0, 1]).
 */
public class ProbabilityRangeException extends Exception {

    private static final long serialVersionUID = 1L;

    public ProbabilityRangeException(String message) {
        // The message is the only detail it carries.
        super(message);
    }

    public static String decode(Object text) {
        // All three decoders throw NullPointerException on null text, since toString is called on
        // it.
        return text.toString();
    }

    public static String decodeString(Object text) {
        return text.toString();
    }

    public static String decodeText(Object text) {
        return text.toString();
    }
}
