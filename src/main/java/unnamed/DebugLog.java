/*
 * Writes stack traces and space-joined name-value pairs to standard error, and names the class of
 * a value.
 */
package unnamed;

/**
 * Reports problems that the program goes on after.
 */
public final class DebugLog {

    private DebugLog() {
    }

    public static void report(Throwable e) {
        e.printStackTrace();
    }

    public static void log(String name, String value) {
        System.err.println(name + " " + value);
    }

    /**
     * A null value gives the text "null" instead of a class name.
     */
    public static String describe(Object value) {
        return (value == null) ? String.valueOf(value) : value.getClass().getName();
    }
}
