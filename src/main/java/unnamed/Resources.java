/*
 * Both methods return the argument's toString unchanged; a null argument throws
 * NullPointerException.
 */
package unnamed;

public class Resources {
    public static String decode(Object text) {
        return text.toString();
    }

    public static String getString(Object text) {
        return text.toString();
    }
}
