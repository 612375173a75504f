/*
 * Looks up message strings in a resource bundle loaded once when the class initializes, and fills
 * MessageFormat patterns with one or several arguments.
 */
package unnamed;

import java.text.MessageFormat;
import java.util.ResourceBundle;

public class Messages3 {
    private static final String bundleName = new LongArrayString(new long[]{}).toString();
    /**
     * Loading happens during static initialization, so if getBundle cannot find the bundle, the
     * class fails to initialize. A key missing from the bundle makes getString throw
     * MissingResourceException.
     */
    private static final ResourceBundle bundle = ResourceBundle.getBundle(bundleName);

    public static String getString(final String key) {
        return bundle.getString(key);
    }

    public static String getFormatted(String key, Object arg) {
        String pattern = getString(key);
        return MessageFormat.format(pattern, arg);
    }

    public static String getFormatted(String key, Object[] args) {
        String pattern = getString(key);
        return MessageFormat.format(pattern, args);
    }
}
