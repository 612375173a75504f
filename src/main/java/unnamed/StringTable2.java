package unnamed;

/**
 * Decoder of hidden texts. The texts are blank, so it returns them as given.
 */
public final class StringTable2 {

    private StringTable2() {
    }

    /**
     * F, decode, decodeString, lookup and text all give text.toString(); a null text throws
     * NullPointerException.
     */
    public static String F(Object text) {
        return text.toString();
    }

    public static String decode(Object text) {
        return text.toString();
    }

    public static String decodeString(Object text) {
        return text.toString();
    }

    public static String lookup(Object text) {
        return text.toString();
    }

    public static String text(Object text) {
        return text.toString();
    }
}
