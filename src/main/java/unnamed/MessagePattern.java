/*
 * Serializable contract exposing a name and its locale-specific form.
 */
package unnamed;

import java.io.Serializable;
import java.util.Locale;

public interface MessagePattern extends Serializable
{
    public String getName();
    public String getLocalizedName(Locale locale);
}
