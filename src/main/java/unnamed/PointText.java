/*
 * Returns the object's toString unchanged; a null argument throws NullPointerException.
 */
package unnamed;

public class PointText {
    public static String decode(Object text) {
        return text.toString();
    }
}
