/*
 * A checked exception whose message text is picked by a kind code.
 */
package unnamed;

import com.twelvemonkeys.util.WeakWeakMap;

/**
 * Exception whose message is chosen by a kind code.
 *
 */
public class KindedException extends Exception {
    private static final long serialVersionUID = 1L;

    public static final int KIND_PRIMARY   = 0;

    public static final int KIND_SECONDARY = 1;

    /**
     * Kinds 0 and 1 each get their own message. Any other code falls through to an empty message
     * instead of failing.
     */
    private static String messageFor(int kind) {
        switch (kind) {
            case (KIND_PRIMARY):
                return WeakWeakMap.F("");
            case (KIND_SECONDARY):
                return IntArrayUtils.xorDecode((""));
        }
        return "";
    }

    public KindedException(int kind) {
        super(messageFor(kind));
    }
}
