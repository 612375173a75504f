/*
 * Returns the argument's toString form unchanged; null throws NullPointerException.
 */
package unnamed;

public class StringCipher {
    public static String decode(Object text) {
        return text.toString();
    }
}
