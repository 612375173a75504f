package unnamed;

import java.text.MessageFormat;

/**
 * Formats the messages of the expression language: the text with its arguments in place.
 */
public final class IParserConstants {

    private IParserConstants() {
    }

    /**
     * Uses MessageFormat rules: {0} is the first argument and single quotes escape. For example,
     * "{0} of {1}" with 2 and 5 gives "2 of 5".
     */
    public static String format(String message, Object... arguments) {
        return MessageFormat.format(message, arguments);
    }
}
