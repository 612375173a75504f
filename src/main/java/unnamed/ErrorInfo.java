/*
 * Describes an error by category and code patterns and its arguments, with messages in the default
 * or a chosen locale.
 */
package unnamed;

import java.util.Locale;

public interface ErrorInfo
{
    MessagePattern getCategory();
    MessagePattern getCode();
    String getLocalizedMessage();
    String localize(Locale locale);
    String getMessage();
    Object[] getArguments();
}
