package unnamed;

/**
 * Common diagnostic functionality and properties for Exec
 */
public class ExecDiagnostics {
    /** System property for enabling lenient mode */
    public final static String LENIENT_PROPERTY = "org.apache.commons.exec.lenient";

    /** System property for enabling debug mode */
    public final static String DEBUG_PROPERTY = "org.apache.commons.exec.debug";

    /**
     * Tells weather the Exec-system should not throw
     * exceptions if something goes wrong.
     */
    public static boolean isLenient() {
        final String value =
                System.getProperty(LENIENT_PROPERTY, Boolean.TRUE.toString());
        return (value != null) &&
                Boolean.TRUE.toString().equalsIgnoreCase(value);
    }

    /**
     * Diagnostic error reporting callback.
     *
     * @param message A string describing the context of
     * the error.
     *
     * @param e An exception.
     */
    public static void reportError(final String message, final Exception e) {
        if (isDebugEnabled()) {
            System.err.println(message);
            e.printStackTrace();
        }
        if (!isLenient()) {
            if (e instanceof RuntimeException) {
                throw (RuntimeException) e;
            }
            throw new RuntimeException(e.getMessage());
        }
    }

    /**
     * Returns the system property for the debug flag.
     *
     * @return property value
     */
    public static boolean isDebugEnabled() {
        final String value =
                System.getProperty(DEBUG_PROPERTY, Boolean.FALSE.toString());
        return (value != null) &&
                Boolean.TRUE.toString().equalsIgnoreCase(value);
    }

    /**
     * Decodes an XOR-masked string, working from the last character backwards
     * with two alternating keys.
     * @param obj the masked string
     * @return the decoded string
     */
    public static String unmaskString (Object obj) {
        // unmask
        int i, j, k;
        char[] c;

        i = 5;
        j = 3;
        k = i << 4 ^ (j << 2 ^ j);

        j = ((String) obj).length();
        c = new char[j];
        i = j - 1;

        while (i >= 0) {
            c[i] = (char) (((String) obj).charAt(i--) ^ k);
            if (i >= 0) {
                c[i] = (char) (((String) obj).charAt(i--) ^ 5);
            }
        }
        return new String(c);
    }

}
