package unnamed;

import java.math.BigDecimal;
import java.math.BigInteger;

/**
 * A node of an expression tree: its kind, its text and its child nodes, with the value rules that
 * the operator nodes share (truth, comparison, equality, conversion).
 * <p>
 * The nodes name one thing by several names: the child nodes are read as {@code children},
 * {@code operands}, {@code arguments}, {@code link}, {@code args} and {@code evaluators}, whatever builds a tree sets
 * all of them to the one array; a node gives its value under one of {@link #evaluate},
 * {@link #getValue} and {@link #resolveValue}, and the type of its value under one of
 * {@link #getValueType}, {@link #getResultType}, {@link #getValueClass}, {@link #getReturnType},
 * {@link #resolveType} and {@link #evaluateClass}. Each of these names reaches the one the node
 * gives.
 */
public abstract class Expression {
    /** The kind of node, an index into {@link TypeNames#NAMES}. */
    protected final int type;
    /** The text of the node (a name or a literal). */
    protected String text;

    /**
     * Only children is read here, by getArgumentCount; the other five names must point at the same
     * array.
     */
    protected Expression[] children;
    protected Expression[] operands;
    protected Expression[] arguments;
    protected Expression[] link;
    protected Expression[] args;
    protected Expression[] evaluators;

    public Expression(int type) {
        this.type = type;
    }

    /** The text of the node. */
    public String getName() {
        return text;
    }

    public void setLiteral(String literal) {
        this.text = literal;
    }

    public int getArgumentCount() {
        // A node with no children array counts as having no arguments, so leaves need not set one.
        return children == null ? 0 : children.length;
    }

    public int getArgCount() {
        return getArgumentCount();
    }

    // ---- the value of the node

    public Object evaluate(ObservingWrapper context) throws DecodeException {
        // evaluate, getValue and resolveValue call each other in a ring. A subclass must override
        // at least one, or any call recurses until StackOverflowError.
        return getValue(context);
    }

    public Object getValue(ObservingWrapper context) throws DecodeException {
        return resolveValue(context);
    }

    public Object resolveValue(ObservingWrapper context) throws DecodeException {
        return evaluate(context);
    }

    // ---- the type of the value

    public Class getValueType(ObservingWrapper context) throws DecodeException {
        // The six type methods form the same kind of ring, so a node must override one of them.
        return getResultType(context);
    }

    public Class getResultType(ObservingWrapper context) throws DecodeException {
        return getValueClass(context);
    }

    public Class getValueClass(ObservingWrapper context) throws DecodeException {
        return getReturnType(context);
    }

    public Class getReturnType(ObservingWrapper context) throws DecodeException {
        return resolveType(context);
    }

    public Class resolveType(ObservingWrapper context) throws DecodeException {
        return evaluateClass(context);
    }

    public Class evaluateClass(ObservingWrapper context) throws DecodeException {
        return getValueType(context);
    }

    // ---- what only a path to a property or a method can do

    /** Whether the node is read-only: a plain value is. */
    public boolean evaluateBoolean(ObservingWrapper context) throws DecodeException {
        // Returning true means a node that does not override this cannot be assigned to.
        return true;
    }

    public void assign(ObservingWrapper context, Object value) throws DecodeException {
        // Assigning to a node that does not override this is a parse error, not an unsupported
        // operation.
        throw new ParserException();
    }

    public MethodSignature getMethodInfo(ObservingWrapper context, Class[] argTypes) throws DecodeException {
        throw new UnsupportedOperationException();
    }

    public Object invokeMethod(ObservingWrapper context, Class[] argTypes, Object[] params) throws DecodeException {
        throw new UnsupportedOperationException();
    }

    // ---- value rules

    /** The value as a Boolean: null and "" are false, a text is true when it reads "true". */
    protected Boolean toBoolean(Object value) throws DecodeException {
        return (Boolean) TypeCoercion.coerce(value, Boolean.class);
    }

    protected Object coerce(Object value, Class type) throws DecodeException {
        return TypeCoercion.coerce(value, type);
    }

    /** The value converted to the type of a method's parameter. */
    protected Object convertArgument(Object value, Class type) throws DecodeException {
        return TypeCoercion.coerce(value, type);
    }

    /** Whether a number text has a fraction or an exponent. */
    protected boolean isDecimal(String text) {
        // Only '.', 'e' or 'E' count: "1.5" and "2e3" are decimal, "15" is not.
        return text.indexOf('.') >= 0 || text.indexOf('e') >= 0 || text.indexOf('E') >= 0;
    }

    /** The equality of two values, as {@link #matches}. */
    protected Boolean combine(Object left, Object right) throws DecodeException {
        return matches(left, right) ? Boolean.TRUE : Boolean.FALSE;
    }

    /**
     * Whether two values are equal: numbers by their value in the wider of their kinds, a boolean, enum
     * or text with the other converted to its type, else by {@code equals}.
     */
    protected boolean matches(Object left, Object right) throws DecodeException {
        // Identity first, so two nulls are equal; one null alone is never equal.
        if (left == right) {
            return true;
        }
        if (left == null || right == null) {
            return false;
        }
        // The checks go from the widest kind down, so a BigDecimal beside a Double compares
        // exactly rather than in double.
        if (left instanceof BigDecimal || right instanceof BigDecimal) {
            return asDecimal(left).compareTo(asDecimal(right)) == 0;
        }
        if (isFloating(left) || isFloating(right)) {
            // Integer 1 and Double 1.0 meet here and are equal.
            return asDouble(left) == asDouble(right);
        }
        if (left instanceof BigInteger || right instanceof BigInteger) {
            return asInteger(left).equals(asInteger(right));
        }
        // Character counts as integral, so 'A' equals 65.
        if (isIntegral(left) || isIntegral(right)) {
            return asLong(left) == asLong(right);
        }
        // Booleans are checked before enums and texts, so "true" equals Boolean.TRUE through
        // toBoolean.
        if (left instanceof Boolean || right instanceof Boolean) {
            return toBoolean(left).equals(toBoolean(right));
        }
        if (left instanceof Enum) {
            // The other value is converted to the enum's own class, so a text can match a
            // constant.
            return left.equals(coerce(right, ((Enum) left).getDeclaringClass()));
        }
        if (right instanceof Enum) {
            return right.equals(coerce(left, ((Enum) right).getDeclaringClass()));
        }
        if (left instanceof String || right instanceof String) {
            return asText(left).equals(asText(right));
        }
        return left.equals(right);
    }

    /**
     * Orders two values: numbers by their value in the wider of their kinds, texts by their characters,
     * else by their natural order.
     */
    protected int compare(Object left, Object right) throws DecodeException {
        // Same chain of kinds as matches, so both agree on which kind decides.
        if (left == right) {
            return 0;
        }
        if (left instanceof BigDecimal || right instanceof BigDecimal) {
            return asDecimal(left).compareTo(asDecimal(right));
        }
        if (isFloating(left) || isFloating(right)) {
            return Double.compare(asDouble(left), asDouble(right));
        }
        if (left instanceof BigInteger || right instanceof BigInteger) {
            return asInteger(left).compareTo(asInteger(right));
        }
        if (isIntegral(left) || isIntegral(right)) {
            long a = asLong(left);
            long b = asLong(right);
            return a < b ? -1 : (a > b ? 1 : 0);
        }
        if (left instanceof String || right instanceof String) {
            return asText(left).compareTo(asText(right));
        }
        if (left instanceof Comparable) {
            // A null right value sorts before any Comparable left value.
            return right != null ? ((Comparable) left).compareTo(right) : 1;
        }
        if (right instanceof Comparable) {
            // Negated so the sign is still seen from the left value.
            return left != null ? -((Comparable) right).compareTo(left) : -1;
        }
        throw new DecodeException(left.getClass().getName());
    }

    private static boolean isFloating(Object value) {
        return value instanceof Double || value instanceof Float;
    }

    private static boolean isIntegral(Object value) {
        return value instanceof Long || value instanceof Integer || value instanceof Short || value instanceof Byte
                || value instanceof Character;
    }

    private static BigDecimal asDecimal(Object value) {
        return (BigDecimal) TypeCoercion.coerce(value, BigDecimal.class);
    }

    private static BigInteger asInteger(Object value) {
        return (BigInteger) TypeCoercion.coerce(value, BigInteger.class);
    }

    private static double asDouble(Object value) {
        return ((Double) TypeCoercion.coerce(value, Double.class)).doubleValue();
    }

    private static long asLong(Object value) {
        return ((Long) TypeCoercion.coerce(value, Long.class)).longValue();
    }

    private static String asText(Object value) {
        return (String) TypeCoercion.coerce(value, String.class);
    }
}
