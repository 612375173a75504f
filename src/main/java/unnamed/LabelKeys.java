package unnamed;

/**
 * Decoder of hidden texts. The texts are blank, so it returns them as given.
 */
public final class LabelKeys {

    private LabelKeys() {
    }

    /**
     * Both methods return text.toString(); a null text throws NullPointerException.
     */
    public static String decode(Object text) {
        return text.toString();
    }

    public static String resolve(Object text) {
        return text.toString();
    }
}
