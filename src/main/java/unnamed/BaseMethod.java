package unnamed;

/**
 * A method expression kept with its text: names a method to call in a context.
 */
public abstract class BaseMethod {
    /** The name, return type and parameter types of the method. */
    public abstract MethodSignature invoke(ResolverContext context) throws DecodeException;

    /** Calls the method with the given parameters and returns its result. */
    public abstract Object invoke(ResolverContext context, Object[] params) throws DecodeException;

    /** Whether the expression is a constant text rather than a path to a method. */
    public abstract boolean isStatic();

    /** The text of the expression. */
    public abstract String getName();
}
