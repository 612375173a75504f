/*
 * Abstract base pairing a name with an integer code, leaving encoding into a byte array to
 * subclasses, plus two static text helpers.
 */
package unnamed;

import java.io.IOException;

public abstract class OutputPropertyKeys {
    public final int code;
    public final String name;

    public OutputPropertyKeys(String name, int code) {
        this.name = name;
        this.code = code;
    }

    public abstract void encode(String str, byte data[]) throws LookupException, IOException;

    // XORs the characters with two alternating keys, working from the end.
    public static String unscrambleName(Object obj) {
        int key = 1 << 3 ^ 1;

        String s = (String) obj;
        obj = s;
        int len = s.length();
        char[] chars = new char[len];
        int idx = len - 1;
        int key1 = 4 << 4 ^ 3;
        int key2 = 4 << 3 ^ 3;

        // The last character uses key2 and the one before it key1, alternating toward the start,
        // so the first character of an odd-length string uses key2; a non-String argument throws
        // ClassCastException.
        while (idx >= 0) {
            chars[idx] = (char) (((String) obj).charAt(idx--) ^ key2);
            if (idx < 0) {
                break;
            }
            chars[idx] = (char) (((String) obj).charAt(idx--) ^ key1);
        }

        return new String(chars);
    }

    public static String decode(Object text) {
        return text.toString();
    }
}
