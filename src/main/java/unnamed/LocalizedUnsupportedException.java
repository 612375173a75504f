/*
 * An UnsupportedOperationException that keeps a message pattern and its arguments, and formats its
 * text on demand through ErrorMessages2, always under the unsupported-operation category.
 * getMessage formats for Locale.US, while getLocalizedMessage uses the JVM's default locale.
 */
package unnamed;

import java.util.Locale;

public class LocalizedUnsupportedException extends UnsupportedOperationException implements ErrorInfo {
    private final Object[] arguments;
    private final MessagePattern pattern;
    private static final long serialVersionUID = -6024911025449780478L;

    public MessagePattern getCode() {
        return this.pattern;
    }

    public MessagePattern getCategory() {
        return Messages4.UNSUPPORTED_OPERATION;
    }

    public Object[] getArguments() {
        return (Object[]) this.arguments.clone();
    }

    public String localize(Locale locale) {
        return ErrorMessages2.buildMessage(locale, this.pattern, Messages4.UNSUPPORTED_OPERATION, this.arguments);
    }

    public LocalizedUnsupportedException(Object... arguments) {
        // Leaves the pattern null and passes only the arguments on.
        this(null, arguments);
    }

    @Override
    public String getLocalizedMessage() {
        return localize(Locale.getDefault());
    }

    @Override
    public String getMessage() {
        return localize(Locale.US);
    }

    public LocalizedUnsupportedException(MessagePattern messagePattern, Object... arguments) {
        this.pattern = messagePattern;
        // A null argument array becomes an empty one; otherwise a shallow copy is stored.
        // getArguments hands out another copy, so callers cannot alter the stored array.
        this.arguments = (arguments == null) ? new Object[0] : arguments.clone();
    }
}
