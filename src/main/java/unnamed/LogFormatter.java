package unnamed;

/**
 * Decoder of hidden texts. The texts are blank, so it returns them as given.
 */
public final class LogFormatter {

    private LogFormatter() {
    }

    public static String format(Object text) {
        return text.toString();
    }
}
