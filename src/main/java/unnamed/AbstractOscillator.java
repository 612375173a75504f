package unnamed;

/**
 * Decoder of hidden texts. The texts are blank, so it returns them as given.
 */
public final class AbstractOscillator {

    private AbstractOscillator() {
    }

    public static String F(Object text) {
        return text.toString();
    }

    public static String decode(Object text) {
        return text.toString();
    }

    public static String message(Object text) {
        return text.toString();
    }
}
