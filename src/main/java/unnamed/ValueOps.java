package unnamed;

import java.math.BigDecimal;
import java.math.BigInteger;

/**
 * Sum and difference of two values of an expression, in the widest kind of number of the two: a
 * BigDecimal, a Double (a BigDecimal with a BigInteger), a BigInteger, else a Long. Null counts as 0.
 */
public final class ValueOps {

    private ValueOps() {
    }

    /** The sum of two values. */
    public static Object and(Object left, Object right) throws DecodeException {
        return apply(left, right, false);
    }

    /** The difference of two values. */
    public static Object combine(Object left, Object right) throws DecodeException {
        return apply(left, right, true);
    }

    /**
     * Both null short-circuits to a Long 0 without coercion. A single null goes through
     * TypeCoercion with the other side's kind.
     */
    private static Object apply(Object left, Object right, boolean subtract) {
        if (left == null && right == null) {
            return Long.valueOf(0);
        }
        boolean floating = isFloating(left) || isFloating(right);
        boolean big = left instanceof BigInteger || right instanceof BigInteger;
        // A double next to a BigInteger also goes to BigDecimal, because a double cannot hold the
        // fraction and a large integer's digits together.
        if (left instanceof BigDecimal || right instanceof BigDecimal || (floating && big)) {
            BigDecimal a = (BigDecimal) TypeCoercion.coerce(left, BigDecimal.class);
            BigDecimal b = (BigDecimal) TypeCoercion.coerce(right, BigDecimal.class);
            return subtract ? a.subtract(b) : a.add(b);
        }
        if (floating) {
            double a = ((Double) TypeCoercion.coerce(left, Double.class)).doubleValue();
            double b = ((Double) TypeCoercion.coerce(right, Double.class)).doubleValue();
            return Double.valueOf(subtract ? a - b : a + b);
        }
        if (big) {
            BigInteger a = (BigInteger) TypeCoercion.coerce(left, BigInteger.class);
            BigInteger b = (BigInteger) TypeCoercion.coerce(right, BigInteger.class);
            return subtract ? a.subtract(b) : a.add(b);
        }
        // Long arithmetic wraps on overflow without an error: Long.MAX_VALUE + 1 gives
        // Long.MIN_VALUE.
        long a = ((Long) TypeCoercion.coerce(left, Long.class)).longValue();
        long b = ((Long) TypeCoercion.coerce(right, Long.class)).longValue();
        return Long.valueOf(subtract ? a - b : a + b);
    }

    /** A Double or Float, or a text with a fraction or an exponent. */
    static boolean isFloating(Object value) {
        // A string counts by its text, so "1.5" plus 2 is summed as doubles and "3" plus 2 as
        // longs.
        if (value instanceof String) {
            return NumberStrings.isFloatingPoint((String) value);
        }
        return value instanceof Double || value instanceof Float;
    }
}
