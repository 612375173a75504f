package unnamed;

/**
 * A method expression: names a method to call in a context.
 */
public abstract class MethodHandle {
    /** Calls the method with the given parameters and returns its result. */
    public abstract Object resolve(ResolverContext context, Object[] params) throws DecodeException;

    /** The name, return type and parameter types of the method. */
    public abstract MethodSignature toSpec(ResolverContext context) throws DecodeException;

    /** Whether the expression is a constant text rather than a path to a method. */
    public abstract boolean isConstant();

    /** The text of the expression. */
    public abstract String getKey();
}
