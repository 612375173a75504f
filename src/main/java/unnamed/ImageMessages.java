package unnamed;

/**
 * Decoder of hidden texts. The texts are blank, so it returns them as given.
 */
public final class ImageMessages {

    private ImageMessages() {
    }

    /**
     * Returns text.toString(); a null text throws NullPointerException.
     */
    public static String message(Object text) {
        return text.toString();
    }
}
