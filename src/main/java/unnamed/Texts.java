package unnamed;

/**
 * Decoder of hidden texts. The texts are blank, so it returns them as given.
 */
public final class Texts {

    private Texts() {
    }

    /**
     * Both methods return the text's toString; a null text throws NullPointerException.
     */
    public static String decode(Object text) {
        return text.toString();
    }

    /** Decoder of hidden texts; the texts are blank, so it returns them as given. */
    public static String lookup(Object text) {
        return text.toString();
    }
}
