package unnamed;

/**
 * Reports what the segment readers come across on the console.
 */
public final class ErrorReporter {

    private ErrorReporter() {
    }

    /**
     * Goes to standard output, not to standard error.
     */
    public static void report(String message) {
        System.out.println(message);
    }

    public static void report(Throwable e) {
        e.printStackTrace(System.out);
    }

    /** Reports an exception met in the given class. */
    public static void report(Class<?> source, Throwable e) {
        // The class name comes on its own line, before the stack trace.
        System.out.println(source.getName());
        e.printStackTrace(System.out);
    }

    public static String describe(Object value) {
        // Gives the class name, never the value's own text. Null gives "null".
        return (value == null) ? String.valueOf(value) : value.getClass().getName();
    }
}
