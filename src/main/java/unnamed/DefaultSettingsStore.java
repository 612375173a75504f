package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * The registry of xmp namespaces and their prefixes. It holds no aliases.
 */
public class DefaultSettingsStore implements SettingsStore {
    /** Namespace to prefix. */
    private final Map<String, String> prefixes = new HashMap<String, String>();

    /** Prefix to namespace. */
    private final Map<String, String> namespaces = new HashMap<String, String>();

    private static String stripColon(String prefix) {
        // Only one trailing colon goes: "dc:" gives "dc", and "dc::" gives "dc:".
        return prefix.endsWith(":") ? prefix.substring(0, prefix.length() - 1) : prefix;
    }

    /** The namespace registered under the prefix. */
    public synchronized String getString(String key) {
        // A null key returns null without a lookup. "dc:" and "dc" find the same namespace.
        return key == null ? null : namespaces.get(stripColon(key));
    }

    /** The prefix registered for the namespace. */
    public synchronized String getText(String key) {
        return prefixes.get(key);
    }

    public TextSource getEntry(String section, String key) {
        return null;
    }

    public TextSource getEntryByKey(String key) {
        return null;
    }

    public TextSource[] getEntries(String key) {
        return new TextSource[0];
    }

    /** Namespaces and their prefixes. */
    public synchronized Map getMapA() {
        // A copy, so later registrations do not change a map already returned.
        return Collections.unmodifiableMap(new HashMap<String, String>(prefixes));
    }

    /** Prefixes and their namespaces. */
    public synchronized Map getMapB() {
        return Collections.unmodifiableMap(new HashMap<String, String>(namespaces));
    }

    /** The aliases: none. */
    public Map getMapC() {
        return Collections.emptyMap();
    }

    /** Forgets the namespace and its prefix. */
    public synchronized void removeKey(String key) {
        // Both maps change together, so each stays the inverse of the other.
        String prefix = prefixes.remove(key);
        if (prefix != null) {
            namespaces.remove(prefix);
        }
    }

    /**
     * Registers a namespace with the suggested prefix, or with the prefix and a number when
     * the prefix is taken. A namespace registered before keeps its prefix.
     *
     * @return the prefix of the namespace
     */
    public synchronized String getValue(String section, String key) throws ErrorCodeException {
        // The namespace is checked first, so when both are empty the code is 101.
        if (section == null || section.length() == 0) {
            throw new ErrorCodeException(String.valueOf(section), 101);
        }
        if (key == null || key.length() == 0) {
            throw new ErrorCodeException(String.valueOf(key), 4);
        }
        // A namespace registered before returns its prefix before the suggestion is checked, even
        // an invalid suggestion.
        String registered = prefixes.get(section);
        if (registered != null) {
            return registered;
        }
        String prefix = stripColon(key);
        if (!XmlChars.isNcName(prefix)) {
            throw new ErrorCodeException(prefix, 201);
        }
        // A taken prefix gets the first free number: with "dc" and "dc1" taken, "dc" becomes
        // "dc2".
        if (namespaces.containsKey(prefix)) {
            int n = 1;
            while (namespaces.containsKey(prefix + n)) {
                n++;
            }
            prefix = prefix + n;
        }
        // Both entries are written together, keeping the namespace-to-prefix mapping one to one.
        prefixes.put(section, prefix);
        namespaces.put(prefix, section);
        return prefix;
    }
}
