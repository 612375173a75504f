/*
 * Event whose source is a ResolverContext returned by getPayload, plus a static text helper; a
 * null payload makes the EventObject constructor throw IllegalArgumentException.
 */
package unnamed;

import java.util.EventObject;

public class SourceEvent extends EventObject {
    // XORs the characters with two alternating keys, working from the end.
    public static String unscrambleText(Object obj) {
        int key = (3 ^ 5) << 4 ^ 4 << 1;

        String s = (String) obj;
        obj = s;
        int len = s.length();
        char[] chars = new char[len];
        int idx = len - 1;
        int key1 = 5 << 4 ^ (3 << 2 ^ 3);
        int key2 = 5 << 4;

        // Starting at the last character, positions alternate between key2 and key1; an empty
        // string gives an empty result.
        while (idx >= 0) {
            chars[idx] = (char) (((String) obj).charAt(idx--) ^ key2);
            if (idx < 0) {
                break;
            }
            chars[idx] = (char) (((String) obj).charAt(idx--) ^ key1);
        }

        return new String(chars);
    }

    public SourceEvent(ResolverContext payload) {
        super(payload);
    }

    public ResolverContext getPayload() {
        return (ResolverContext) getSource();
    }
}
