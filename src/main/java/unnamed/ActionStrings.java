package unnamed;

/**
 * Decoder of hidden texts. The texts are blank, so it returns them as given.
 */
public final class ActionStrings {

    private ActionStrings() {
    }

    /**
     * Each method returns the argument's toString; a null argument throws NullPointerException.
     */
    public static String decode(Object text) {
        return text.toString();
    }

    public static String decryptLiteral(Object text) {
        return text.toString();
    }

    public static String lookup(Object text) {
        return text.toString();
    }

    public static String of(Object text) {
        return text.toString();
    }
}
