package unnamed;

import java.util.Collections;

/**
 * A value expression, as kept in an {@link AbstractStore}: reads and writes its value in a context.
 * <p>
 * The expressions give some things under one of two names: the type of the value as
 * {@link #getType(ResolverContext)} or {@link #resolveType}, whether it cannot be written as
 * {@link #isReadOnly(ResolverContext)} or {@link #isAccessible}, the type it was made for as
 * {@link #getExpectedType} or {@link #getType()}, whether it is a constant text as
 * {@link #isLiteralText} or {@link #isReadOnly()}, and its text as {@link #getExpressionString} or
 * {@link #getName}. Each name reaches the one the expression gives. It is read with {@link #read} or
 * {@link #evaluate}, written with {@link #setValue} or {@link #write}; a binding gives it the object its
 * names are read from with {@link #setTarget}.
 */
public abstract class AbstractReference {

    /**
     * The object whose properties the names of the expression are read from while a binding reads or writes it
     * ({@code null} when it is done). The expressions the program can make are constants, which read no names.
     */
    private Object target;

    /**
     * The subclass returns ResolverContext.UNRESOLVED when the path does not resolve, and read
     * turns that into MISSING.
     */
    public abstract Object getValue(ResolverContext context) throws DecodeException;

    public abstract void setValue(ResolverContext context, Object value) throws DecodeException;

    /**
     * Reads the value. An unresolved path gives {@link ResultCode#MISSING}; an expression that notes
     * the objects it went through lists them when {@code observe} is set.
     */
    public ValueBundle read(ResolverContext context, boolean observe) throws DecodeException {
        Object value = getValue(context);
        // UNRESOLVED is compared by identity, so only that exact object counts as missing.
        if (value == ResolverContext.UNRESOLVED) {
            return new ValueBundle(ResultCode.MISSING, null, Collections.<PropertyRef>emptyList());
        }
        // observe is not used here: the list of objects passed through is always empty.
        return new ValueBundle(ResultCode.FOUND, value, Collections.<PropertyRef>emptyList());
    }

    public ValueBundle evaluate(ResolverContext context, boolean observe) throws DecodeException {
        return read(context, observe);
    }

    public void write(ResolverContext context, Object value) throws DecodeException {
        setValue(context, value);
    }

    public void setTarget(Object target) {
        // Only stored; nothing in this class reads the target.
        this.target = target;
    }

    public Class getValueType(ResolverContext context) throws DecodeException {
        return getType(context);
    }

    /**
     * getType and resolveType call each other, so a subclass must override one of them, or the
     * calls never end. The same holds for each pair below.
     */
    public Class getType(ResolverContext context) throws DecodeException {
        return resolveType(context);
    }

    public Class resolveType(ResolverContext context) throws DecodeException {
        return getType(context);
    }

    public boolean isReadOnly(ResolverContext context) throws DecodeException {
        return isAccessible(context);
    }

    public boolean isAccessible(ResolverContext context) throws DecodeException {
        return isReadOnly(context);
    }

    public Class getExpectedType() {
        return getType();
    }

    public Class getType() {
        return getExpectedType();
    }

    public boolean isLiteralText() {
        return isReadOnly();
    }

    public boolean isReadOnly() {
        return isLiteralText();
    }

    public String getExpressionString() {
        return getName();
    }

    public String getName() {
        return getExpressionString();
    }
}
