/*
 * Returns the string form of the given object unchanged; null throws NullPointerException.
 */
package unnamed;

public class UrlPath {
    public static String unscramble(Object text) {
        return text.toString();
    }
}
