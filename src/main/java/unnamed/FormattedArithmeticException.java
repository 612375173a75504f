/*
 * Carries a message pattern and its arguments and builds the message text only when it is asked
 * for, on every call. getMessage formats with US conventions and getLocalizedMessage with the
 * default locale. The arguments array is stored as passed.
 */
package unnamed;

import java.util.Locale;

public final class FormattedArithmeticException extends ArithmeticException {

    public final MessagePattern format;
    public final Object[] arguments;
    private static final long serialVersionUID = 5305498554076846637L;

    public FormattedArithmeticException(MessagePattern pattern, Object[] args) {
        super();
        this.format = pattern;
        this.arguments = args;
    }

    @Override
    public String getMessage() {
        return MessageFormatter.format(Locale.US, this.format, this.arguments);
    }

    @Override
    public String getLocalizedMessage() {
        return MessageFormatter.format(Locale.getDefault(), this.format, this.arguments);
    }
}
