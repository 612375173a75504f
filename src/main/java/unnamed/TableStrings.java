/*
 * Turns any text object into its string, changing nothing.
 */
package unnamed;

public class TableStrings {
    public static String decodeString(Object text) {
        // Null text throws NullPointerException.
        return text.toString();
    }
}
