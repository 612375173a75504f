package unnamed;

/**
 * Decoder of hidden texts. The texts are blank, so it returns them as given.
 */
public final class Modifier {

    private Modifier() {
    }

    public static String decodeString(Object text) {
        // Gives the text's toString; a null text throws NullPointerException.
        return text.toString();
    }
}
