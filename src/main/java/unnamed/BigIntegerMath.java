/*
 * Supplies NumberArithmetic operations on BigInteger; the arithmetic methods cast both operands,
 * so they expect values already passed through normalize.
 */
package unnamed;

import java.math.BigDecimal;
import java.math.BigInteger;

public final class BigIntegerMath extends NumberArithmetic {
    @Override
    public Number normalize(Number num) {
        // A number that is not a BigInteger is converted through its decimal text, so a fractional
        // value such as 2.5 throws NumberFormatException.
        return num instanceof BigInteger ? num : new BigInteger(num.toString());
    }

    @Override
    public Number multiply2(Number a, Number b) {
        return ((BigInteger) a).multiply((BigInteger) b);
    }

    @Override
    public Number add3(Number a, Number b) {
        return ((BigInteger) a).add((BigInteger) b);
    }

    @Override
    public Number subtract2(Number a, Number b) {
        return ((BigInteger) a).subtract((BigInteger) b);
    }

    @Override
    public Number divide3(Number a, Number b) {
        // Rounding mode 4 is HALF_UP, and the result keeps the dividend's scale of zero, so 7
        // divided by 2 yields 4.
        return (new BigDecimal((BigInteger) a)).divide(new BigDecimal((BigInteger) b), 4);
    }

    @Override
    public Number remainder(Number a, Number b) {
        return ((BigInteger) a).mod((BigInteger) b);
    }

    @Override
    public boolean acceptsOperands(Object a, Object b) {
        return (a instanceof BigInteger) || (b instanceof BigInteger);
    }

    @Override
    public Number parse(String s) {
        return new BigInteger(s);
    }
}
