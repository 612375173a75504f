/*
 * Gives back any object's toString text as is; null throws.
 */
package unnamed;

public class FileTypes {
    public static String decode(Object text) {
        return text.toString();
    }
}
