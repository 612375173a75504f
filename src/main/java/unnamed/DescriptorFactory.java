package unnamed;

/**
 * Decoder of hidden texts. The texts are blank, so it returns them as given.
 */
public final class DescriptorFactory {

    private DescriptorFactory() {
    }

    public static String decode(Object text) {
        // A null text throws NullPointerException; any other object gives its toString.
        return text.toString();
    }

    public static String decrypt(Object text) {
        return text.toString();
    }
}
