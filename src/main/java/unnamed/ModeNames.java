/*
 * Both methods return the argument's toString unchanged; null throws NullPointerException.
 */
package unnamed;

public class ModeNames {
    public static String unscramble(Object text) {
        return text.toString();
    }

    public static String decode(Object text) {
        return text.toString();
    }
}
