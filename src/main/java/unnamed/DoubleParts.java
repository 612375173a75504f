/*
 * Splits the 64 bits of an IEEE 754 double into a mantissa BigInteger exactly 64 bits wide and an
 * unbiased binary exponent, and hands the pair to NumberValue. Normal values get the hidden bit 52
 * added and are shifted left 11 so the top set bit lands at bit 63. Subnormal values, whose
 * exponent field is zero, are shifted until their highest set bit reaches bit 63, and the shift is
 * subtracted from the exponent.
 */
package unnamed;

import com.drew.tools.ProcessUrlUtility;

import java.math.BigInteger;

public final class DoubleParts {
    private static final BigInteger MANTISSA_MASK = BigInteger.valueOf(0x000F_FFFF_FFFF_FFFFL);
    private static final BigInteger HIDDEN_BIT = BigInteger.valueOf(0x0010_0000_0000_0000L);

    private final BigInteger mantissa;
    private final int exponent;

    public static DoubleParts create(long bits, int exponent) {
        return new DoubleParts(buildMantissa(bits), exponent);
    }

    public DoubleParts(final BigInteger mantissa, final int exponent) {
        // The mantissa must fill exactly 64 bits, so its bit 63 must be set; create always
        // satisfies this because buildMantissa sets bit 52 and shifts by 11.
        if (mantissa.bitLength() != 64) {
            throw new IllegalArgumentException(ProcessUrlUtility.F(""));
        }
        this.mantissa = mantissa;
        this.exponent = exponent;
    }

    public DoubleParts(long bits) {
        // The sign bit stays in this shifted value, so the 11-bit exponent field is taken with &
        // 0x7ff below.
        int exponent = (int) (bits >> 52);
        if (exponent == 0) {
            BigInteger m = BigInteger.valueOf(bits).and(MANTISSA_MASK);
            int shift = 64 - m.bitLength();
            mantissa = m.shiftLeft(shift);
            // Example: bits = 1 gives m = 1, bitLength 1, shift 63, mantissa 2^63 and exponent 0 -
            // 1023 - 63 = -1086.
            this.exponent = (exponent & 0x7ff) - 1023 - shift;
        } else {
            // Example: 1.0 has bits 0x3FF0000000000000, an empty mantissa field, so the hidden bit
            // gives 2^52, shifted 11 to 2^63, with exponent 1023 - 1023 = 0.
            BigInteger m = buildMantissa(bits);
            mantissa = m;
            this.exponent = (exponent & 0x7ff) - 1023;
        }
    }

    private static BigInteger buildMantissa(long v) {
        return BigInteger.valueOf(v)
            .and(MANTISSA_MASK)
            .or(HIDDEN_BIT).shiftLeft(11);
    }

    public BigInteger getMantissa() {
        return mantissa;
    }

    public int getExponent() {
        return exponent;
    }

    public NumberValue toNumber() {
        return NumberValue.create(mantissa, exponent);
    }
}
