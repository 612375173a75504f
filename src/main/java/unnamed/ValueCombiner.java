package unnamed;

import java.math.BigDecimal;
import java.math.BigInteger;

/**
 * Remainder of two values of an expression: a Double when either is a BigDecimal, Double or Float (or a
 * text with a fraction), a BigInteger when either is a BigInteger, else a Long. Null counts as 0.
 */
public final class ValueCombiner {

    private ValueCombiner() {
    }

    public static Object combine(Object left, Object right) throws DecodeException {
        // Two nulls give 0L. A single null counts as 0, so 7 % null divides by zero.
        if (left == null && right == null) {
            return Long.valueOf(0);
        }
        if (isFloating(left) || isFloating(right)) {
            // The sign follows the dividend: -7.5 % 2 gives -1.5. A zero divisor gives NaN.
            return Double.valueOf(((Double) TypeCoercion.coerce(left, Double.class)).doubleValue()
                    % ((Double) TypeCoercion.coerce(right, Double.class)).doubleValue());
        }
        if (left instanceof BigInteger || right instanceof BigInteger) {
            // A zero divisor throws ArithmeticException.
            return ((BigInteger) TypeCoercion.coerce(left, BigInteger.class))
                    .remainder((BigInteger) TypeCoercion.coerce(right, BigInteger.class));
        }
        // A zero divisor throws ArithmeticException. Long.MIN_VALUE % -1 gives 0.
        return Long.valueOf(((Long) TypeCoercion.coerce(left, Long.class)).longValue()
                % ((Long) TypeCoercion.coerce(right, Long.class)).longValue());
    }

    /** A BigDecimal, Double or Float, or a text with a fraction or an exponent. */
    private static boolean isFloating(Object value) {
        return value instanceof BigDecimal || ValueOps.isFloating(value);
    }
}
