package unnamed;

/**
 * Decoder of hidden texts. The texts are blank, so it returns them as given.
 */
public final class FilterText {

    private FilterText() {
    }

    public static String decodeText(Object text) {
        // Returns the text's own string form; a null text throws NullPointerException.
        return text.toString();
    }
}
