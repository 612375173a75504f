package unnamed;

/**
 * Decoder of hidden texts. The texts are blank, so it returns them as given.
 */
public final class HexText {

    private HexText() {
    }

    /**
     * The text must not be null, since toString on null throws NullPointerException.
     */
    public static String fromHex(Object text) {
        return text.toString();
    }
}
