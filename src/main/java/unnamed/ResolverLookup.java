package unnamed;

/**
 * Makes a value or method expression from its text in a context. A text without an expression in it
 * is a constant; an expression needs its tree, and the program holds no parser of expression texts.
 */
public final class ResolverLookup {
    private final String expression;

    /** {@code context} is the one the expression is made in. */
    public ResolverLookup(String expression, ResolverContext context) {
        // The context is not kept; only the text decides the result.
        this.expression = expression;
    }

    /** A value expression whose value is converted to {@code type}. */
    public AbstractReference forField(Class type) throws DecodeException {
        if (isConstant()) {
            return new SerializedValue(expression, type);
        }
        // Any text with an expression in it ends here, for fields and methods alike.
        throw new DecodeException(expression);
    }

    /** A method expression returning {@code type} and taking {@code paramTypes}. */
    public MethodHandle forMethod(Class type, Class[] paramTypes) throws DecodeException {
        if (isConstant()) {
            return new ClassRef(expression, type, paramTypes);
        }
        throw new DecodeException(expression);
    }

    private boolean isConstant() {
        // Constant when neither "${" nor "#{" occurs in the text. For example, "a$b" and "a{b}"
        // are constant, while "x${y}" is not.
        return expression.indexOf("${") < 0 && expression.indexOf("#{") < 0;
    }
}
