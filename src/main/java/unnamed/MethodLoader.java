package unnamed;

/**
 * Builds the tree of a method expression from its text.
 */
public final class MethodLoader {

    private MethodLoader() {
    }

    /**
     * The program holds no parser of expression texts (only trees made in a run evaluate), so this
     * fails with the text it was given.
     */
    public static MethodInvoker load(String expression) throws DecodeException {
        // The exception message is the expression text itself, so callers can report which
        // expression failed.
        throw new DecodeException(expression);
    }
}
