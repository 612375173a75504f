package unnamed;

/**
 * Decoder of hidden texts. The texts are blank, so it returns them as given.
 */
public final class MessageUtil {

    private MessageUtil() {
    }

    /**
     * Both methods give the text's toString; null throws NullPointerException.
     */
    public static String format(Object text) {
        return text.toString();
    }

    public static String message(Object text) {
        return text.toString();
    }
}
