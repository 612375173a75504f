package unnamed;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;

/**
 * Quotient of two values of an expression: a BigDecimal when either is a BigDecimal or a BigInteger,
 * else a Double. Null counts as 0.
 */
public final class Operands {

    private Operands() {
    }

    public static Object combine(Object left, Object right) throws DecodeException {
        if (left == null && right == null) {
            // Two nulls give a Long 0, not a Double, before any coercion.
            return Long.valueOf(0);
        }
        if (left instanceof BigDecimal || right instanceof BigDecimal || left instanceof BigInteger
                || right instanceof BigInteger) {
            BigDecimal a = (BigDecimal) TypeCoercion.coerce(left, BigDecimal.class);
            BigDecimal b = (BigDecimal) TypeCoercion.coerce(right, BigDecimal.class);
            // HALF_UP keeps the dividend's scale, so 1 / 3 gives 0. A zero divisor throws
            // ArithmeticException.
            return a.divide(b, RoundingMode.HALF_UP);
        }
        // Double division: a zero divisor yields an infinity or NaN, not an exception.
        return Double.valueOf(((Double) TypeCoercion.coerce(left, Double.class)).doubleValue()
                / ((Double) TypeCoercion.coerce(right, Double.class)).doubleValue());
    }
}
