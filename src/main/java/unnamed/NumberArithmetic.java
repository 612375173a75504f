package unnamed;

/**
 * An {@link Arithmetic} whose operations a subclass gives under other names: {@link #add3},
 * {@link #subtract2}, {@link #multiply2}, {@link #divide3}, {@link #remainder}, {@link #parse}, and
 * {@link #acceptsOperands} for whether it is the arithmetic of two operands.
 */
public abstract class NumberArithmetic extends Arithmetic {

    public abstract Number multiply2(Number a, Number b);

    public abstract Number add3(Number a, Number b);

    public abstract Number subtract2(Number a, Number b);

    public abstract Number divide3(Number a, Number b);

    public abstract Number remainder(Number a, Number b);

    public abstract boolean acceptsOperands(Object a, Object b);

    public abstract Number parse(String s);

    /**
     * Each override below only forwards to its abstract counterpart. A subclass implements the
     * abstract methods and never needs these. Changing a forward changes every subclass at once.
     */
    @Override
    public Number add4(Number lhs, Number rhs) {
        return add3(lhs, rhs);
    }

    @Override
    public Number subtract4(Number lhs, Number rhs) {
        return subtract2(lhs, rhs);
    }

    @Override
    public Number multiply3(Number lhs, Number rhs) {
        return multiply2(lhs, rhs);
    }

    @Override
    public Number divide(Number lhs, Number rhs) {
        return divide3(lhs, rhs);
    }

    @Override
    public Number mod(Number lhs, Number rhs) {
        return remainder(lhs, rhs);
    }

    /**
     * Whether the operands are floating ones is decided wholly by acceptsOperands.
     */
    @Override
    public boolean isFloatingOperand(Object lval, Object rval) {
        return acceptsOperands(lval, rval);
    }

    @Override
    public Number parseNumber(String text) {
        return parse(text);
    }
}
