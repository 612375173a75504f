/*
 * Both methods return the given object's toString, throwing NullPointerException on null.
 */
package unnamed;

public class LogText {
    public static String decode(Object text) {
        return text.toString();
    }

    public static String get(Object text) {
        return text.toString();
    }
}
