/*
 * Fetches and formats ResourceBundle strings, caching one wrapper per base name in a static map.
 * Each reference embedded in a value names a key in this bundle or, after a separator, a key in
 * another bundle, and its replacement is resolved in turn. The static getString and formatString
 * resolve references in the given text itself rather than treating it as a key.
 */
package unnamed;

import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;

public class BundleStrings {
    private ResourceBundle bundle;
    public static Map bundles;

    public static BundleStrings getDefault() {
        return forClass(BundleStrings.class);
    }

    // Replaces embedded references to other bundle entries, recursively.
    private String resolveReferences(String v) {
        String r = v;
        if (v != null) {
            int start = v.indexOf(XorStringCipher.xorDecode(""));
            if (start != -1) {
                // The key starts two characters after the reference start and ends at the next
                // closing brace; with no closing brace, end is -1 and substring throws.
                int end = v.indexOf("}", start);
                String name = v.substring(start + 2, end);
                int loc = name.indexOf(SortableItem.decode(""));
                if (loc != -1) {
                    BundleStrings bs = forBundle(name.substring(0, loc));
                    name = bs.getRawString(name.substring(loc + 1));
                } else {
                    name = getRawString(name);
                }
                // The inserted value was already resolved by getRawString, and only the text after
                // the brace is scanned again, recursively.
                r = v.substring(0, start) + name + resolveReferences(v.substring(end + 1));
            }
        }
        return r;
    }

    public static BundleStrings forClassName(Class cls) {
        return forBundle(cls.getName() + "");
    }

    public static BundleStrings forClass(Class cls) {
        return forBundle(packageOf(cls) + ".AllRB");
    }

    public String formatMessage(String msgid, Object args[]) {
        String val = getRawString(msgid);
        return MessageFormat.format(val, args);
    }

    private static String packageOf(Class cls) {
        String cln = cls.getName();
        int idx = cln.lastIndexOf('.');
        if (idx != -1) cln = cln.substring(0, idx);
        else cln = "";
        return cln;
    }

    private BundleStrings(ResourceBundle bundle) {
        this.bundle = bundle;
    }

    public char getChar(String str) {
        String s = getRawString(str);
        // The blank test trims, but the returned character does not, so a value of "  x" gives a
        // space.
        return s == null || s.trim().length() == 0 ? '\0' : s.charAt(0);
    }

    public static String getString(String name) {
        return getDefault().resolveReferences(name);
    }

    public String getRawString(String name) {
        return resolveReferences(String.valueOf(bundle.getObject(name)));
    }

    public static String formatString(String name, Object args[]) {
        String s = getDefault().resolveReferences(name);
        return MessageFormat.format(s, args);
    }

    public static BundleStrings forBundle(String baseName) {
        BundleStrings bs = (BundleStrings) bundles.get(baseName);
        if (bs == null) {
            // ResourceBundle.getBundle throws MissingResourceException when no bundle matches, and
            // nothing is cached in that case.
            ResourceBundle rb = ResourceBundle.getBundle(baseName);
            bundles.put(baseName, bs = new BundleStrings(rb));
        }
        return bs;
    }

    static {
        bundles = new HashMap();
    }
}
