package unnamed;

/**
 * Decoder of hidden texts. The texts are blank, so it returns them as given.
 */
public final class EncoderText {

    private EncoderText() {
    }

    /**
     * Returns text.toString(), so a null text throws NullPointerException.
     */
    public static String xorString(Object text) {
        return text.toString();
    }
}
