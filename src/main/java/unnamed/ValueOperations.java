package unnamed;

import java.math.BigDecimal;
import java.math.BigInteger;

/**
 * Product of two values of an expression, in the widest kind of number of the two: a BigDecimal, a
 * Double (a BigDecimal with a BigInteger), a BigInteger, else a Long. Null counts as 0.
 */
public final class ValueOperations {

    private ValueOperations() {
    }

    public static Object combine(Object left, Object right) throws DecodeException {
        if (left == null && right == null) {
            // Two nulls give 0L. A single null counts as 0, so the product is 0.
            return Long.valueOf(0);
        }
        boolean floating = ValueOps.isFloating(left) || ValueOps.isFloating(right);
        boolean big = left instanceof BigInteger || right instanceof BigInteger;
        // Any BigDecimal, or a fraction together with a BigInteger, goes to BigDecimal so that no
        // digits are lost. A double enters through BigDecimal.valueOf, so 0.1 stays 0.1.
        if (left instanceof BigDecimal || right instanceof BigDecimal || (floating && big)) {
            return ((BigDecimal) TypeCoercion.coerce(left, BigDecimal.class))
                    .multiply((BigDecimal) TypeCoercion.coerce(right, BigDecimal.class));
        }
        if (floating) {
            return Double.valueOf(((Double) TypeCoercion.coerce(left, Double.class)).doubleValue()
                    * ((Double) TypeCoercion.coerce(right, Double.class)).doubleValue());
        }
        if (big) {
            return ((BigInteger) TypeCoercion.coerce(left, BigInteger.class))
                    .multiply((BigInteger) TypeCoercion.coerce(right, BigInteger.class));
        }
        // Long multiplication wraps on overflow: Long.MAX_VALUE * 2 gives -2.
        return Long.valueOf(((Long) TypeCoercion.coerce(left, Long.class)).longValue()
                * ((Long) TypeCoercion.coerce(right, Long.class)).longValue());
    }
}
