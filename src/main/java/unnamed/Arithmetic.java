package unnamed;

/**
 * Arithmetic on numbers of mixed kinds: the operations that {@link NumberOperations} gives.
 * The type parameter is the kind of element the field matrices and their visitors work on
 * ({@link GridAccess}, {@link TileGenerator}).
 */
public abstract class Arithmetic<T> {

    /**
     * The operands may be of different Number kinds; the subclass decides the kind of the result.
     */
    public abstract Number add4(Number lhs, Number rhs);

    public abstract Number subtract4(Number lhs, Number rhs);

    public abstract Number multiply3(Number lhs, Number rhs);

    public abstract Number divide(Number lhs, Number rhs);

    public abstract Number mod(Number lhs, Number rhs);

    /** The number in the form the operations keep it in. */
    public abstract Number normalize(Number n);

    /** Whether the operation of the two operands is done in floating point. */
    public abstract boolean isFloatingOperand(Object lval, Object rval);

    /**
     * The subclass decides which Number kind the text gives.
     */
    public abstract Number parseNumber(String text);
}
