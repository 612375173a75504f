package unnamed;

/**
 * Decoder of hidden texts, and the text form of a value. An instance is the anchor of a shape
 * ({@link StyledNode#getStyle()}): {@link ChildStyle} for a shape inside another shape,
 * {@link RootStyle} for a shape of its own.
 */
public class TextUtil {

    protected TextUtil() {
    }

    /** The texts are blank, so it returns them as given. */
    public static String decode(Object text) {
        return text.toString();
    }

    /** The value as a text by the rules of {@link TypeCoercion}: null is "". */
    public static String asString(Object value) {
        return (String) TypeCoercion.coerce(value, String.class);
    }

    /** The texts are blank, so it returns them as given. */
    public static String text(Object text) {
        return text.toString();
    }
}
