package unnamed;

/**
 * Decoder of hidden texts. The texts are blank, so it returns them as given.
 */
public final class Unscrambler {

    private Unscrambler() {
    }

    /**
     * Returns text.toString(). A null text throws NullPointerException.
     */
    public static String unscrambleString(Object text) {
        return text.toString();
    }
}
