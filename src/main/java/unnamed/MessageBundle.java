/*
 * Formats localized messages from a resource bundle whose base name comes from
 * MessageStrings.decode, keeping one map of loaded bundles per thread, keyed by locale string.
 * getMessage resolves the locale from the context, loads and caches the bundle, looks up the key,
 * and applies MessageFormat when arguments are given.
 */
package unnamed;

import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class MessageBundle {
    private static ThreadLocal cacheHolder = new CacheInitializer();

    private MessageBundle() {
    }

    public static String getMessage(ResolverContext context, String key) {
        return getMessage(context, key, (Object[])null);
    }

    private static Map getCache() {
        Map cache = (Map)cacheHolder.get();
        if (null == cache) {
            cache = new HashMap();
            setCache(cache);
        }

        return cache;
    }

    public static String getMessage(ResolverContext context, String key, Object[] arguments) {
        String message = "";
        Locale locale = null;
        // A null context or key yields the empty string without touching the cache.
        if (null != context && null != key) {
            if (null == (locale = context.getLocale())) {
                locale = Locale.getDefault();
            }

            if (null != locale) {
                Map cache = getCache();
                ResourceBundle bundle = null;
                // Keying by locale.toString() means each thread loads a given locale's bundle
                // once. getBundle sits outside the try, so a missing bundle reaches the caller as
                // MissingResourceException.
                if (null == (bundle = (ResourceBundle)cache.get(locale.toString()))) {
                    bundle = ResourceBundle.getBundle(MessageStrings.decode(""), locale);
                    cache.put(locale.toString(), bundle);
                }

                if (null != bundle) {
                    try {
                        message = bundle.getString(key);
                        // Without arguments the pattern is returned as stored, so its quote
                        // characters are not processed.
                        if (null != arguments) {
                            message = MessageFormat.format(message, arguments);
                        }
                    } catch (IllegalArgumentException e) {
                        message = ErrorStrings.decode("") + key;
                    } catch (MissingResourceException e) {
                        message = MessageStrings.decode("") + key + ErrorStrings.decode("");
                    } catch (Exception e) {
                        message = MessageStrings.decode("") + key + ErrorStrings.decode("");
                    }
                }
            }

            return message;
        } else {
            return message;
        }
    }

    private static void setCache(Map cache) {
        cacheHolder.set(cache);
    }
}
