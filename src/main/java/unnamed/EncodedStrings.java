/*
 * Returns the argument's text unchanged; a null argument throws NullPointerException.
 */
package unnamed;

public class EncodedStrings {
    public static String decode(Object text) {
        return text.toString();
    }
}
