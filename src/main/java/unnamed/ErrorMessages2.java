package unnamed;

import java.text.MessageFormat;
import java.util.Locale;

/**
 * Builds exception messages from a general and a specific pattern; also a decoder of hidden
 * texts, which are blank, so it returns them as given.
 */
public final class ErrorMessages2 {

    private ErrorMessages2() {
    }

    public static String buildMessage(Locale locale, MessagePattern specific, MessagePattern general,
            Object... arguments) {
        StringBuilder sb = new StringBuilder();
        // The general text comes first, followed directly by the specific one with no separator. A
        // null pattern is skipped, so with both null the result is empty.
        if (general != null) {
            // Both patterns get the same arguments. A single quote in a pattern is read as
            // MessageFormat quoting.
            sb.append(new MessageFormat(general.getLocalizedName(locale), locale).format(arguments));
        }
        if (specific != null) {
            sb.append(new MessageFormat(specific.getLocalizedName(locale), locale).format(arguments));
        }
        return sb.toString();
    }

    /**
     * These four methods return text.toString(), so a null text throws NullPointerException.
     */
    public static String decode(Object text) {
        return text.toString();
    }

    public static String decodeString(Object text) {
        return text.toString();
    }

    public static String decodeText(Object text) {
        return text.toString();
    }

    public static String decryptString(Object text) {
        return text.toString();
    }
}
