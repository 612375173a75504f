package unnamed;

/**
 * Decoder of hidden texts. The texts are blank, so it returns them as given.
 */
public final class Rc {

    private Rc() {
    }

    /**
     * Returns the text's string form unchanged; a null text throws NullPointerException.
     */
    public static String F(Object text) {
        return text.toString();
    }
}
