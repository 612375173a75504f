/*
 * Prints debug messages, labelled values, stack traces and blank lines to standard output through
 * static methods.
 */
package unnamed;

/**
 * Debug output on the console.
 */
public final class Debug {

    private Debug() {
    }

    public static void debug(Object message) {
        System.out.println(message);
    }

    public static void debug(String label, Object value) {
        // The label is joined to the value directly, with no separator.
        System.out.println(label + value);
    }

    public static void debug(Throwable t) {
        t.printStackTrace(System.out);
    }

    public static void newline() {
        System.out.println();
    }
}
