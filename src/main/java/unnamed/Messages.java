package unnamed;

import java.text.MessageFormat;

/**
 * Decoder of hidden texts (the texts are blank, so it returns them as given), and the formatting of
 * messages with their arguments.
 */
public final class Messages {

    private Messages() {
    }

    public static String decode(Object text) {
        return text.toString();
    }

    /**
     * Unlike decode, takes a String and returns it itself, so null passes through without an
     * exception.
     */
    public static String decodeString(String text) {
        return text;
    }

    public static String lookup(Object text) {
        return text.toString();
    }

    /** The message with its arguments in place. */
    public static String get(String message, Object... arguments) {
        // MessageFormat rules apply: {0} is the first argument, and a single quote starts literal
        // text, so two quotes give one.
        return MessageFormat.format(message, arguments);
    }

    /** The message with its arguments in place. */
    public static String format(String message, Object[] arguments) {
        return MessageFormat.format(message, arguments);
    }
}
