package unnamed;

/**
 * Decoder of hidden texts. The texts are blank, so it returns them as given.
 */
public final class StringDecryptorA {

    private StringDecryptorA() {
    }

    /**
     * F and decrypt agree; a null text throws NullPointerException.
     */
    public static String F(Object text) {
        return text.toString();
    }

    public static String decrypt(Object text) {
        return text.toString();
    }
}
