/*
 * Unchecked argument exception that stores a message pattern and its arguments, and formats them
 * anew on each request. getMessage always uses the US locale, while getLocalizedMessage uses the
 * current default locale.
 */
package unnamed;

import java.util.Locale;

/**
 * Argument exception whose message is built from a message key and
 * arguments when it is requested.
 */
public final class FormattedArgumentException extends IllegalArgumentException
{
    private static final long serialVersionUID = -4284649691002411505L;

    public final MessagePattern messageKey;
    public final Object[] arguments;

    @Override
    public String getMessage ()
    {
        return MessageFormatter.formatPattern (
                Locale.US, messageKey, arguments);
    }

    @Override
    public String getLocalizedMessage ()
    {
        return MessageFormatter.formatPattern (
                Locale.getDefault(), messageKey, arguments);

    }
    
    public FormattedArgumentException (final MessagePattern key,
                                             final Object[] arguments)
    {
        super();
        this.messageKey = key;
        // The array is stored, not copied, so changing its elements later changes the text of
        // later messages.
        this.arguments = arguments;
    }
}
