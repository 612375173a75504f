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
        // A null text throws NullPointerException here, unlike label.
        return text.toString();
    }

    /** {@link #decode} under the name the link table calls. */
    public static String label(String text) {
        // Returns the argument itself, so a null passes through without a toString call.
        return text;
    }

    /** The value as a text by the rules of {@link TypeCoercion}: null is "". */
    public static String asString(Object value) {
        // The cast holds as long as coerce gives a String when asked for String.class.
        return (String) TypeCoercion.coerce(value, String.class);
    }

    /** The letters of the text in upper case, as {@link EncoderSupport#clean} gives them. */
    public static String clean(String text) {
        return EncoderSupport.clean(text);
    }

    /** How alike the Soundex codes of two texts are, as {@link EncoderSupport#difference} counts it. */
    public static int difference(Soundex encoder, String first, String second) {
        // Both texts go through the same encoder, so their codes are comparable.
        return EncoderSupport.differenceEncoded(encoder.encodeString(first), encoder.encodeString(second));
    }

    /** The texts are blank, so it returns them as given. */
    public static String text(Object text) {
        // A null text throws NullPointerException.
        return text.toString();
    }
}
