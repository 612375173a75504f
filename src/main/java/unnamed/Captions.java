package unnamed;

/**
 * Decoder of hidden texts. The texts are blank, so it returns them as given.
 */
public final class Captions {

    private Captions() {
    }

    public static String F(Object text) {
        // A null text throws NullPointerException through toString.
        return text.toString();
    }

    public static String decodeString(Object text) {
        return text.toString();
    }
}
