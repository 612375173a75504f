package unnamed;

/**
 * Decoder of hidden texts, and the text form of a value.
 */
public final class TextUtil {

    private TextUtil() {
    }

    /** The texts are blank, so it returns them as given. */
    public static String decode(Object text) {
        return text.toString();
    }

    /** The value as a text by the rules of {@link TypeCoercion}: null is "". */
    public static String asString(Object value) {
        return (String) TypeCoercion.coerce(value, String.class);
    }
}
