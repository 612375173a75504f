package unnamed;

/**
 * Decoder of hidden texts. The texts are blank, so it returns them as given.
 */
public final class Strings5 {

    private Strings5() {
    }

    /**
     * Returns text.toString(); a null text throws NullPointerException.
     */
    public static String F(Object text) {
        return text.toString();
    }
}
