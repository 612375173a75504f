/*
 * Returns the argument's toString unchanged; a null argument throws NullPointerException.
 */
package unnamed;

public class Messages5 {
    public static String unscramble(Object text) {
        return text.toString();
    }
}
