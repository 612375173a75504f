/*
 * Returns the given object's toString text; a null argument throws NullPointerException.
 */
package unnamed;

public class Assembler {
    public static String decodeText(Object text) {
        return text.toString();
    }
}
