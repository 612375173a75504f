package unnamed;

/**
 * Decoder of hidden texts. The texts are blank, so it returns them as given.
 */
public final class StringScrambler {

    private StringScrambler() {
    }

    /**
     * Both methods give text.toString(); null throws NullPointerException.
     */
    public static String unscramble(Object text) {
        return text.toString();
    }

    public static String reverseScramble(Object text) {
        return text.toString();
    }
}
