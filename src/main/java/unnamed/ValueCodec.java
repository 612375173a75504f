/*
 * Returns the string form of the given object unchanged; null throws NullPointerException.
 */
package unnamed;

public class ValueCodec {
    public static String decode(Object text) {
        return text.toString();
    }
}
