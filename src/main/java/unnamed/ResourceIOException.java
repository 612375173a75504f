/*
 * IOException subtype with a message constructor and a no-argument one, plus two static string
 * helpers: decode applies an alternating two-key XOR, and unscramble returns toString.
 */
package unnamed;

import java.io.IOException;

public class ResourceIOException extends IOException {
    // Decodes a string encoded with two alternating XOR keys, working from the end.
    public static String decode(Object string) {
        int unusedKey = (3 ^ 5) << 3 ^ (2 ^ 5);
        String s = (String) string;
        char[] chars = new char[s.length()];
        // Works from the last character toward index 0, switching key each step and stopping early
        // on odd lengths; unusedKey is never read.
        for (int i = s.length() - 1; i >= 0; ) {
            chars[i] = (char) (s.charAt(i) ^ (5 << 3 ^ (3 ^ 5)));
            i--;
            if (i < 0) break;
            chars[i] = (char) (s.charAt(i) ^ (4 << 3));
            i--;
        }
        return new String(chars);
    }

    public static String unscramble(Object string) {
        return string.toString();
    }

    public ResourceIOException(String msg) {
        super(msg);
    }

    public ResourceIOException() {
    }
}
