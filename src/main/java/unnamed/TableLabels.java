/*
 * Gives back a text's own string form, unchanged.
 */
package unnamed;

public class TableLabels {
    public static String decodeString(Object text) {
        // Null text throws NullPointerException.
        return text.toString();
    }
}
