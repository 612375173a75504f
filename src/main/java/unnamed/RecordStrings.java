package unnamed;

/**
 * Decoder of hidden texts. The texts are blank, so it returns them as given.
 */
public final class RecordStrings {

    private RecordStrings() {
    }

    /**
     * Returns the text's string form unchanged; a null text throws NullPointerException.
     */
    public static String decode(Object text) {
        return text.toString();
    }

    public static String unscrambleName(Object text) {
        return text.toString();
    }
}
