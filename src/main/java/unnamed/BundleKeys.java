package unnamed;

/**
 * Decoder of hidden texts. The texts are blank, so it returns them as given.
 */
public final class BundleKeys {

    private BundleKeys() {
    }

    /**
     * All four methods return text.toString(), so a null text throws NullPointerException.
     */
    public static String decode(Object text) {
        return text.toString();
    }

    public static String decodeString(Object text) {
        return text.toString();
    }

    public static String resolve(Object text) {
        return text.toString();
    }

    public static String xorDecode(Object text) {
        return text.toString();
    }
}
