package unnamed;

/**
 * Decoder of hidden texts. The texts are blank, so it returns them as given.
 */
public final class OptionText {

    private OptionText() {
    }

    /**
     * Throws NullPointerException on null, because it calls toString on the argument.
     */
    public static String unscramble(Object text) {
        return text.toString();
    }

    public static String resolve(Object text) {
        return text.toString();
    }

    public static String decodeString(Object text) {
        return text.toString();
    }
}
