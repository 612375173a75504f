/*
 * A parse exception whose message is built from a pattern and its arguments each time it is read:
 * getMessage in US English, getLocalizedMessage in the default locale.
 */
package unnamed;

import java.text.ParseException;
import java.util.Locale;

public final class LocalizedParseException extends ParseException {

    @Override
    public String getLocalizedMessage() {
        return MessageFormatter.formatPattern(Locale.getDefault(), pattern, arguments);
    }

    @Override
    public String getMessage() {
        return MessageFormatter.formatPattern(Locale.US, pattern, arguments);
    }

    public final MessagePattern pattern;
    public final Object arguments[];
    private static final long serialVersionUID = 1L;

    /**
     * The offset goes to ParseException for getErrorOffset; the message passed here is hidden by
     * the getMessage override.
     */
    public LocalizedParseException(String message, int offset, MessagePattern pattern, Object arguments[]) {
        super(message, offset);
        this.pattern = pattern;
        this.arguments = arguments;
    }
}
