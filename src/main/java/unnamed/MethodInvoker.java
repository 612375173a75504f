package unnamed;

/**
 * The tree of a method expression, evaluated in a context.
 */
public interface MethodInvoker {
    /** The method the tree names, for the given parameter types. */
    MethodSignature invoke(ObservingWrapper context, Class[] paramTypes) throws DecodeException;

    /** Calls the method the tree names with the given parameters. */
    Object invoke(ObservingWrapper context, Class[] paramTypes, Object[] params) throws DecodeException;
}
