/*
 * Static helpers that return fixed text pieces, a main that joins them into one printed line, and
 * an XOR text routine with two alternating keys.
 */
package unnamed;

import com.drew.metadata.Age;

public class Greeter {
    private static final String EMPTY_PREFIX = "";
    private static final String EMPTY_SUFFIX = "";

    public static String getSeparator() {
        return "";
    }

    public static String getPrefix() {
        return EMPTY_PREFIX;
    }

    public static String getSuffix() {
        // The suffix comes from a helper call, not from the EMPTY_SUFFIX constant.
        return Age.F((Object) "");
    }

    public static String getTitle() {
        return (LiteralsK.unscramble(""));
    }

    public static String decodeText(Object o) {
        int h = 2 << 3 ^ 5;
        String str = (String) o;
        String s1 = str;
        int len = str.length();
        char[] buf = new char[len];
        int pos = len - 1;
        int key1 = 2;
        int key2 = 4 << 4 ^ 1 << 1;
        // Walks from the end back to the start in pairs: the later character of each pair uses
        // key2 and the earlier one key1, so for an odd length the first character gets key2.
        while (pos >= 0) {
            buf[pos] = (char) (((String) s1).charAt(pos--) ^ key2);
            if (pos >= 0)
                buf[pos] = (char) (((String) s1).charAt(pos--) ^ key1);
        }
        return new String(buf);
    }

    public static void main(String[] args) {
        // The line is joined in this order: a piece, the title, a piece, the separator, a piece,
        // the prefix, and a final piece.
        System.out.println(Age.F((Object) "") +
                getTitle() +
                LiteralsK.unscramble("") +
                getSeparator() +
                Age.F((Object) "") +
                getPrefix() +
                LiteralsK.unscramble(""));
    }
}
