/*
 * Both methods return the argument's toString unchanged.
 */
package unnamed;

public class ProtocolSession {
    public static String decode(Object text) {
        return text.toString();
    }

    public static String unscramble(Object text) {
        return text.toString();
    }
}
