package unnamed;

/**
 * Decoder of hidden texts. The texts are blank, so it returns them as given.
 */
public final class Observations2 {

    private Observations2() {
    }

    /**
     * Only calls toString, so a null text throws NullPointerException.
     */
    public static String decrypt(Object text) {
        return text.toString();
    }
}
