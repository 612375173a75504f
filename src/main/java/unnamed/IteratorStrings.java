/*
 * Gives any object's own toString text back, unchanged; a null argument throws
 * NullPointerException.
 */
package unnamed;

public class IteratorStrings {
    public static String unscramble(Object text) {
        return text.toString();
    }
}
