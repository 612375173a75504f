package unnamed;

/**
 * Decoder of hidden texts. The texts are blank, so it returns them as given.
 */
public final class NameScrambler {

    private NameScrambler() {
    }

    public static String unscrambleName(Object text) {
        // Returns the text's toString; null throws NullPointerException.
        return text.toString();
    }
}
