/*
 * Three static methods, each returning the argument's toString() unchanged.
 */
package unnamed;

public class Labels2 {
    public static String decode(Object text) {
        return text.toString();
    }

    public static String get(Object text) {
        return text.toString();
    }

    public static String unscramble(Object text) {
        return text.toString();
    }
}
