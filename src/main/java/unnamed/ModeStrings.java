package unnamed;

/**
 * Decoder of hidden texts. The texts are blank, so it returns them as given.
 */
public final class ModeStrings {

    private ModeStrings() {
    }

    public static String decode(Object text) {
        // Returns toString of the text; a null text throws NullPointerException.
        return text.toString();
    }
}
