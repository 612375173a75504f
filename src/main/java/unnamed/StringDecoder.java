package unnamed;

/**
 * A decoder of texts ({@link UrlEncoder} decodes encoded words), and the decoder of hidden
 * texts: the texts are blank, so its static methods return them as given.
 */
public interface StringDecoder {

    /**
     * decode, decodeString and trC all give text.toString(); null throws.
     */
    static String decode(Object text) {
        return text.toString();
    }

    static String decodeString(Object text) {
        return text.toString();
    }

    static String trC(Object text) {
        return text.toString();
    }

    /** The name of an error value: its code. */
    static String nameOf(int code) {
        // The code in decimal, e.g. 7 gives "7".
        return String.valueOf(code);
    }
}
