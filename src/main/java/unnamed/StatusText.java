/*
 * Both methods return the argument's toString form unchanged; null throws NullPointerException.
 */
package unnamed;

public class StatusText {
    public static String decode(Object text) {
        return text.toString();
    }

    public static String get(Object text) {
        return text.toString();
    }
}
