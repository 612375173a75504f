/*
 * Returns the argument's toString unchanged; a null argument throws NullPointerException.
 */
package unnamed;

public class NameCodec {
    public static String decode(Object text) {
        return text.toString();
    }
}
