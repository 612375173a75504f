/*
 * Returns any object's text as its toString gives it, unchanged.
 */
package unnamed;

public class WorkerStrings {
    public static String decode(Object text) {
        return text.toString();
    }
}
