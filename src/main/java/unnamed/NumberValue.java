package unnamed;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.MathContext;
import java.math.RoundingMode;

/**
 * A number of the expression language.
 */
public class NumberValue extends RealValue {

    public static final NumberValue ZERO = new NumberValue(0.0);

    /** Numbers compare equal where they agree in this many significant decimal digits. */
    private static final MathContext DIGITS = new MathContext(15, RoundingMode.HALF_UP);

    public NumberValue(final double value) {
        super(value);
    }

    /**
     * The number <code>mantissa * 2^(exponent - 63)</code>, the mantissa holding its top bit at bit 63.
     */
    public static NumberValue create(final BigInteger mantissa, final int exponent) {
        // Example: a mantissa of 2^63 with exponent 1 gives 2^63 * 2^(1 - 63) = 2.
        return new NumberValue(Math.scalb(mantissa.doubleValue(), exponent - 63));
    }

    /**
     * This number rounded to the significant digits at which numbers compare.
     */
    public ExactValue normalize() {
        // new BigDecimal(double) takes the exact binary value, so 0.1 rounds to 0.100000000000000.
        return new ExactValue(new BigDecimal(getValue()).round(DIGITS));
    }
}
