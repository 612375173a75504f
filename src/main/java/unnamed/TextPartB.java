package unnamed;

/**
 * Decoder of hidden texts. The texts are blank, so it returns them as given.
 */
public final class TextPartB {

    private TextPartB() {
    }

    /**
     * All three methods return the text's toString; null throws NullPointerException.
     */
    public static String decode(Object text) {
        return text.toString();
    }

    public static String decodeString(Object text) {
        return text.toString();
    }

    public static String message(Object text) {
        return text.toString();
    }
}
