/*
 * Both methods return the given text's string form unchanged.
 */
package unnamed;

public final class RecordText {
    public static String decode(Object text) {
        return text.toString();
    }

    public static String xorString(Object text) {
        return text.toString();
    }
}
