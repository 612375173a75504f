package unnamed;

/**
 * Decoder of hidden texts. The texts are blank, so it returns them as given.
 */
public final class StringDecoder {

    private StringDecoder() {
    }

    public static String decode(Object text) {
        return text.toString();
    }

    public static String decodeString(Object text) {
        return text.toString();
    }

    public static String trC(Object text) {
        return text.toString();
    }

    /** The name of an error value: its code. */
    public static String nameOf(int code) {
        return String.valueOf(code);
    }
}
