package unnamed;

/**
 * Decoder of hidden texts. The texts are blank, so it returns them as given.
 */
public final class Prefixes {

    private Prefixes() {
    }

    public static String decode(Object text) {
        return text.toString();
    }

    public static String prefix(Object text) {
        return text.toString();
    }
}
