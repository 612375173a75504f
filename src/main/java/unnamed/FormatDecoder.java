/*
 * Returns the object's own toString text; a null argument throws NullPointerException.
 */
package unnamed;

public class FormatDecoder {
    public static String decode(Object text) {
        return text.toString();
    }
}
