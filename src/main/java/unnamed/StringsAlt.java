/*
 * All three methods return the argument's toString form unchanged; a null argument throws
 * NullPointerException.
 */
package unnamed;

public class StringsAlt {
    public static String unscramble(Object text) {
        return text.toString();
    }

    public static String decode(Object text) {
        return text.toString();
    }

    public static String decrypt(Object text) {
        return text.toString();
    }
}
