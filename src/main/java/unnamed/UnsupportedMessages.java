package unnamed;

public class UnsupportedMessages {
    /**
     * unscramble, decode and message all return text.toString(). A null text throws
     * NullPointerException.
     */
    public static String unscramble(Object text) {
        return text.toString();
    }

    public static String decode(Object text) {
        return text.toString();
    }

    /** Decoder of hidden texts; the texts are blank, so it returns them as given. */
    public static String message(Object text) {
        return text.toString();
    }
}
