package unnamed;

/**
 * Decoder of hidden texts. The texts are blank, so it returns them as given.
 */
public final class FlagException {

    private FlagException() {
    }

    public static String decode(Object text) {
        return text.toString();
    }

    public static String unscramble(Object text) {
        return text.toString();
    }
}
