package unnamed;

/**
 * Decoder of hidden texts. The texts are blank, so it returns them as given.
 */
public final class StringUtil2 {

    private StringUtil2() {
    }

    /**
     * decode and format both give text.toString(); null throws.
     */
    public static String decode(Object text) {
        return text.toString();
    }

    public static String format(Object text) {
        return text.toString();
    }
}
