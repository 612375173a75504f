package unnamed;

/**
 * Decoder of hidden texts. The texts are blank, so it returns them as given.
 */
public final class KeyText {

    private KeyText() {
    }

    /**
     * Both methods return text.toString(); a null text throws NullPointerException.
     */
    public static String decode(Object text) {
        return text.toString();
    }

    public static String get(Object text) {
        return text.toString();
    }
}
