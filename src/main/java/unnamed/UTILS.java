package unnamed;

/**
 * Decoder of hidden texts. The texts are blank, so it returns them as given.
 */
public final class UTILS {

    private UTILS() {
    }

    /**
     * Returns text.toString(). A null text throws NullPointerException.
     */
    public static String getString(Object text) {
        return text.toString();
    }
}
