/*
 * An array-index exception whose message is built from a pattern and its arguments each time it is
 * read: getMessage in US English, getLocalizedMessage in the default locale.
 */
package unnamed;

import java.util.Locale;

public final class LocalizedIndexOutOfBoundsException extends ArrayIndexOutOfBoundsException {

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
     * Gives the superclass no detail text, since both messages come from the pattern and
     * arguments.
     */
    public LocalizedIndexOutOfBoundsException(MessagePattern pattern, Object arguments[]) {
        this.pattern = pattern;
        this.arguments = arguments;
    }
}
