package unnamed;

/**
 * Builds the tree of a value expression from its text.
 */
public final class ResolverFactory {

    private ResolverFactory() {
    }

    /**
     * The program holds no parser of expression texts (only trees made in a run evaluate), so this
     * fails with the text it was given.
     */
    public static MethodHandler create(String expression) throws DecodeException {
        // Always throws; this method never returns a tree.
        throw new DecodeException(expression);
    }
}
