package unnamed;

/**
 * Decoder of hidden texts. The texts are blank, so it returns them as given.
 */
public final class EncodedMessages {

    private EncodedMessages() {
    }

    /**
     * Returns text.toString(), so a null text throws NullPointerException.
     */
    public static String decode(Object text) {
        return text.toString();
    }
}
