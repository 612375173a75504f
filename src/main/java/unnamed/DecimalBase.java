package unnamed;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.MathContext;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A decimal floating-point number ({@link PrecisionFloat}): a sign, a mantissa of radix-10000
 * digits (the most significant last) and an exponent in radix-10000 digits; its value is
 * {@code sign * 0.m[n-1] m[n-2] ... m[0] * 10000^exponent}. {@code nanState} marks the special
 * values: 0 finite, 1 infinite, 2 signalling NaN, 3 quiet NaN.
 * <p>
 * Results are rounded to the precision of the context by {@link #round}, which takes the radix
 * digit that was cut off; subclasses round otherwise (to decimal digits). Flags of what went
 * wrong are raised in the context: 1 invalid operation, 2 division by zero, 4 overflow,
 * 8 underflow, 16 inexact result.
 */
public abstract class DecimalBase {

    /**
     * Each mantissa element is one radix digit, 0 to 9999, which is four decimal digits.
     */
    private static final int RADIX = 10000;
    /**
     * Exponents outside MIN_EXP..MAX_EXP make round report underflow or overflow.
     */
    private static final int MIN_EXP = -32767;
    private static final int MAX_EXP = 32768;
    private static final int FLAG_INVALID = 1;
    private static final int FLAG_DIV_ZERO = 2;
    private static final int FLAG_OVERFLOW = 4;
    private static final int FLAG_UNDERFLOW = 8;
    private static final int FLAG_INEXACT = 16;
    private static final byte FINITE = 0;
    private static final byte INFINITE = 1;
    private static final byte QNAN = 3;
    private static final BigInteger BIG_RADIX = BigInteger.valueOf(RADIX);

    public int[] mantissa;
    public byte sign;
    public int exponent;
    public byte nanState;

    private final ArithmeticContext context;

    /** Zero. */
    public DecimalBase(ArithmeticContext context) {
        this.context = context;
        // The mantissa holds exactly as many radix digits as the context precision; zero starts
        // with a positive sign.
        this.mantissa = new int[context.getPrecision()];
        this.sign = 1;
        this.exponent = 0;
        this.nanState = FINITE;
    }

    public DecimalBase(ArithmeticContext context, byte x) {
        this(context, (long) x);
    }

    public DecimalBase(ArithmeticContext context, int x) {
        this(context, (long) x);
    }

    public DecimalBase(ArithmeticContext context, long x) {
        this(context);
        // assign takes only non-zero values, so zero is left as the constructor made it.
        if (x != 0) {
            assign(BigDecimal.valueOf(x), false);
        }
    }

    public DecimalBase(ArithmeticContext context, double x) {
        this(context);
        if (Double.isNaN(x)) {
            nanState = QNAN;
        } else if (Double.isInfinite(x)) {
            nanState = INFINITE;
            sign = (byte) (x < 0 ? -1 : 1);
        } else if (x == 0) {
            // 1 / -0.0 is negative infinity, so this keeps the sign of a negative zero.
            sign = (byte) (1 / x < 0 ? -1 : 1);
        } else {
            // new BigDecimal(double) is the exact binary value, for example
            // 0.1000000000000000055... for 0.1, which assign then rounds.
            assign(new BigDecimal(x), false);
        }
    }

    /** A number written in decimal ("NaN" and "Infinity" with an optional sign stand for the special values). */
    public DecimalBase(ArithmeticContext context, String s) {
        this(context);
        String text = s.trim();
        // A sign before NaN is ignored; it is kept only for infinity and zero, so "-0" is a
        // negative zero. Any other text must parse as a BigDecimal or a NumberFormatException is
        // thrown.
        String unsigned = text.startsWith("-") || text.startsWith("+") ? text.substring(1) : text;
        if (unsigned.equals("NaN")) {
            nanState = QNAN;
        } else if (unsigned.equals("Infinity")) {
            nanState = INFINITE;
            sign = (byte) (text.startsWith("-") ? -1 : 1);
        } else {
            BigDecimal value = new BigDecimal(text);
            if (value.signum() == 0) {
                sign = (byte) (text.startsWith("-") ? -1 : 1);
            } else {
                assign(value, false);
            }
        }
    }

    /** A special value: a zero or infinity of the given sign, or a NaN. */
    public DecimalBase(ArithmeticContext context, byte sign, byte nanState) {
        this(context);
        this.sign = sign;
        this.nanState = nanState;
    }

    public DecimalBase(DecimalBase d) {
        this.context = d.context;
        this.mantissa = d.mantissa.clone();
        this.sign = d.sign;
        this.exponent = d.exponent;
        this.nanState = d.nanState;
    }

    public abstract DecimalBase newInstance();

    public abstract DecimalBase newInstance(byte b);

    public abstract DecimalBase newInstance(byte sign, byte nanState);

    public abstract DecimalBase newInstance(double d);

    public abstract DecimalBase newInstance(long l);

    public abstract DecimalBase newInstance(DecimalBase d);

    public abstract DecimalBase newInstance(String s);

    public abstract DecimalBase newIntInstance(int i);

    /** The next number after this one in the direction of {@code d}. */
    public abstract DecimalBase nextAfter(DecimalBase d);

    public ArithmeticContext getContext() {
        return context;
    }

    public int getRadixDigits() {
        return context.getPrecision();
    }

    /** A zero of this number's context. */
    public DecimalBase getZero() {
        return newInstance();
    }

    /** 0 finite, 1 infinite, 2 signalling NaN, 3 quiet NaN. */
    public int classify() {
        return nanState;
    }

    /** What an operation gives where it raised a flag: here the result as it is. */
    public DecimalBase trap(int type, String what, DecimalBase operand, DecimalBase result) {
        return result;
    }

    /** Moves the mantissa one radix digit to the right; the exponent grows by one. */
    public void shiftRight() {
        // The least significant digit falls off without rounding.
        for (int i = 0; i < mantissa.length - 1; i++) {
            mantissa[i] = mantissa[i + 1];
        }
        mantissa[mantissa.length - 1] = 0;
        exponent++;
    }

    /**
     * Rounds the mantissa by the rounding mode, given the radix digit cut off after it (not 0
     * where anything non-zero was cut off; above 5000 where more than a half). Returns the flags
     * raised.
     */
    public int round(int n) {
        boolean inc;
        switch (context.getRoundingMode()) {
            case ROUND_DOWN:
                inc = false;
                break;
            case ROUND_UP:
                inc = n != 0;
                break;
            case ROUND_HALF_UP:
                // n >= 5000 means at least half of one unit in the last radix digit was cut off.
                inc = n >= 5000;
                break;
            case ROUND_HALF_DOWN:
                inc = n > 5000;
                break;
            case ROUND_HALF_EVEN:
                // The parity of a radix digit equals the parity of its last decimal digit, because
                // 10000 is even.
                inc = n > 5000 || (n == 5000 && (mantissa[0] & 1) == 1);
                break;
            case ROUND_HALF_ODD:
                inc = n > 5000 || (n == 5000 && (mantissa[0] & 1) == 0);
                break;
            case ROUND_CEIL:
                inc = sign == 1 && n != 0;
                break;
            default:
                // The remaining mode rounds towards negative infinity, so only negative numbers
                // move away from zero.
                inc = sign == -1 && n != 0;
                break;
        }
        if (inc) {
            // A carry out of the top digit shifts the mantissa. For example, 9999.9999 kept as
            // {9999, 9999} with exponent 1 rounds up to {0, 1} with exponent 2, which is 10000.
            int carry = 1;
            for (int i = 0; i < mantissa.length && carry != 0; i++) {
                int sum = mantissa[i] + carry;
                carry = sum / RADIX;
                mantissa[i] = sum % RADIX;
            }
            if (carry != 0) {
                shiftRight();
                mantissa[mantissa.length - 1] = carry;
            }
        }
        // Only one flag is returned, checked in this order, so inexact is not reported with
        // underflow or overflow.
        if (exponent < MIN_EXP) {
            context.raiseFlags(FLAG_UNDERFLOW);
            return FLAG_UNDERFLOW;
        }
        if (exponent > MAX_EXP) {
            context.raiseFlags(FLAG_OVERFLOW);
            return FLAG_OVERFLOW;
        }
        // Any non-zero cut digit makes the result inexact, even when no increment was made.
        if (n != 0) {
            context.raiseFlags(FLAG_INEXACT);
            return FLAG_INEXACT;
        }
        return 0;
    }

    /** 10^e. */
    public DecimalBase power10(int e) {
        DecimalBase d = newInstance();
        int digit = 1;
        // For example e = 5 gives digit 10 and exponent 2, which is 10 x 10000 = 100000. e = -1
        // gives digit 1000 and exponent 0, which is 0.1.
        for (int i = Math.floorMod(e, 4); i > 0; i--) {
            digit *= 10;
        }
        d.mantissa[d.mantissa.length - 1] = digit;
        d.exponent = Math.floorDiv(e, 4) + 1;
        return d;
    }

    /** 10000^e. */
    public DecimalBase power10Radix(int e) {
        DecimalBase d = newInstance();
        d.mantissa[d.mantissa.length - 1] = 1;
        // The top digit counts 10000^(exponent - 1), hence the + 1.
        d.exponent = e + 1;
        return d;
    }

    /** The power of ten of the number's most significant digit. */
    public int intLog10() {
        // Expects a non-zero top digit. For example, top 123 with exponent 2 is 1230000, which
        // gives 6.
        int top = mantissa[mantissa.length - 1];
        if (top >= 1000) {
            return exponent * 4 - 1;
        }
        if (top >= 100) {
            return exponent * 4 - 2;
        }
        if (top >= 10) {
            return exponent * 4 - 3;
        }
        return exponent * 4 - 4;
    }

    /** The magnitude of {@code x} with the sign of {@code y}. */
    public static DecimalBase copySign(DecimalBase x, DecimalBase y) {
        // The result is a new number, so x is left unchanged.
        DecimalBase result = x.newInstance(x);
        result.sign = y.sign;
        return result;
    }

    public DecimalBase add(DecimalBase x) {
        // Numbers of different precisions are not combined; the result is a quiet NaN with the
        // invalid flag raised.
        if (getRadixDigits() != x.getRadixDigits()) {
            return invalid("add", x);
        }
        if (isNaN() || x.isNaN()) {
            // A NaN operand is returned as a copy, this one first when both are NaN.
            return isNaN() ? newInstance(this) : newInstance(x);
        }
        if (nanState == INFINITE || x.nanState == INFINITE) {
            // Infinities of opposite sign have no sum.
            if (nanState == INFINITE && x.nanState == INFINITE && sign != x.sign) {
                return invalid("add", x);
            }
            return nanState == INFINITE ? newInstance(this) : newInstance(x);
        }
        // The exact sum is rounded only once, in assign.
        BigDecimal sum = toBigDecimal().add(x.toBigDecimal());
        DecimalBase result = newInstance();
        if (sum.signum() == 0) {
            // An exact zero sum is negative only when both operands are negative; otherwise it is
            // positive.
            result.sign = sign == x.sign ? sign : 1;
            return result;
        }
        int flags = result.assign(sum, false);
        return flags == 0 ? result : trap(flags, "add", x, result);
    }

    public DecimalBase subtract(DecimalBase x) {
        DecimalBase negated = x.newInstance(x);
        // Negating the copy leaves x itself unchanged.
        negated.sign = (byte) -x.sign;
        return add(negated);
    }

    public DecimalBase divide(DecimalBase divisor) {
        if (getRadixDigits() != divisor.getRadixDigits()) {
            return invalid("divide", divisor);
        }
        if (isNaN() || divisor.isNaN()) {
            return isNaN() ? newInstance(this) : newInstance(divisor);
        }
        byte resultSign = (byte) (sign * divisor.sign);
        // Infinity over infinity is invalid. Infinity over a finite number stays infinite, and a
        // finite number over infinity is zero; either way the sign is the product of the signs.
        if (nanState == INFINITE || divisor.nanState == INFINITE) {
            if (nanState == INFINITE && divisor.nanState == INFINITE) {
                return invalid("divide", divisor);
            }
            return newInstance(resultSign, nanState == INFINITE ? INFINITE : FINITE);
        }
        BigDecimal dividend = toBigDecimal();
        BigDecimal d = divisor.toBigDecimal();
        // 0 / 0 is invalid; any other number over zero raises division by zero and gives a signed
        // infinity.
        if (d.signum() == 0) {
            if (dividend.signum() == 0) {
                return invalid("divide", divisor);
            }
            context.raiseFlags(FLAG_DIV_ZERO);
            return trap(FLAG_DIV_ZERO, "divide", divisor, newInstance(resultSign, INFINITE));
        }
        if (dividend.signum() == 0) {
            return newInstance(resultSign, FINITE);
        }
        // The quotient is truncated to 8 decimal digits more than the mantissa holds, for example
        // 16 digits at precision 2. That is enough to find the cut radix digit.
        MathContext digits = new MathContext(4 * mantissa.length + 8, RoundingMode.DOWN);
        BigDecimal quotient = dividend.divide(d, digits);
        // Multiplying back differs from the dividend exactly when the truncation lost something,
        // so rounding still sees the result as inexact.
        boolean sticky = quotient.multiply(d).compareTo(dividend) != 0;
        DecimalBase result = newInstance();
        int flags = result.assign(quotient, sticky);
        return flags == 0 ? result : trap(flags, "divide", divisor, result);
    }

    /** Whether this number is less than {@code x}; false (with the invalid flag) where either is a NaN. */
    public boolean lessThan(DecimalBase x) {
        if (isNaN() || x.isNaN()) {
            context.raiseFlags(FLAG_INVALID);
            return false;
        }
        return compare(x) < 0;
    }

    /** Equal numbers of the same precision; a NaN equals nothing. */
    @Override
    public boolean equals(Object other) {
        if (!(other instanceof DecimalBase)) {
            return false;
        }
        DecimalBase x = (DecimalBase) other;
        // A NaN is not equal even to itself.
        if (isNaN() || x.isNaN() || getRadixDigits() != x.getRadixDigits()) {
            return false;
        }
        return compare(x) == 0;
    }

    @Override
    public int hashCode() {
        if (nanState != FINITE) {
            // Infinities hash by sign: 18 for positive, 16 for negative.
            return 17 * nanState + sign;
        }
        BigDecimal value = toBigDecimal();
        // Matches the compareTo-based equals: 1.0 and 1.00 hash alike, and both zeros hash to 0.
        return value.signum() == 0 ? 0 : value.stripTrailingZeros().hashCode();
    }

    private boolean isNaN() {
        // nanState values 2 and 3 are the signalling and quiet NaNs.
        return nanState > INFINITE;
    }

    private DecimalBase invalid(String what, DecimalBase operand) {
        context.raiseFlags(FLAG_INVALID);
        DecimalBase result = newInstance();
        result.nanState = QNAN;
        return trap(FLAG_INVALID, what, operand, result);
    }

    /** Compares two numbers that are not NaNs. */
    private int compare(DecimalBase x) {
        if (nanState == INFINITE || x.nanState == INFINITE) {
            // A finite number counts as 0 against an infinity, so +inf is above and -inf below
            // every finite number.
            int a = nanState == INFINITE ? sign : 0;
            int b = x.nanState == INFINITE ? x.sign : 0;
            return Integer.compare(a, b);
        }
        return toBigDecimal().compareTo(x.toBigDecimal());
    }

    /** The exact value of a finite number. */
    private BigDecimal toBigDecimal() {
        BigInteger digits = BigInteger.ZERO;
        for (int i = mantissa.length - 1; i >= 0; i--) {
            digits = digits.multiply(BIG_RADIX).add(BigInteger.valueOf(mantissa[i]));
        }
        // value = digits x 10^(4 x (exponent - n)). For example, n = 2, mantissa {5, 12} and
        // exponent 1 give 120005 x 10^-4 = 12.0005.
        BigDecimal value = new BigDecimal(digits).scaleByPowerOfTen(4 * (exponent - mantissa.length));
        return sign < 0 ? value.negate() : value;
    }

    /**
     * Sets this number to a non-zero value, rounded to the precision ({@code sticky}: something
     * non-zero was cut off the value already). An overflow gives infinity, an underflow zero.
     * Returns the flags raised.
     */
    private int assign(BigDecimal value, boolean sticky) {
        sign = (byte) (value.signum() < 0 ? -1 : 1);
        nanState = FINITE;
        BigDecimal magnitude = value.abs();
        int scale = magnitude.scale();
        // Padding the scale to a multiple of 4 lines the digits up on radix boundaries. For
        // example 12.5 has scale 1 and pad 3, so whole = 125000, radixScale = 1, digits are {5000,
        // 12} and exponent is 1.
        int pad = Math.floorMod(-scale, 4);
        BigInteger whole = magnitude.unscaledValue().multiply(BigInteger.TEN.pow(pad));
        int radixScale = (scale + pad) / 4;
        // the radix-10000 digits of the value, least significant first
        List<Integer> digits = new ArrayList<Integer>();
        while (whole.signum() > 0) {
            BigInteger[] parts = whole.divideAndRemainder(BIG_RADIX);
            digits.add(Integer.valueOf(parts[1].intValue()));
            whole = parts[0];
        }
        int m = digits.size();
        int n = mantissa.length;
        for (int i = 0; i < n; i++) {
            // The top n digits are kept; a shorter value leaves zeros in the low digits.
            int j = m - n + i;
            mantissa[i] = j >= 0 ? digits.get(j).intValue() : 0;
        }
        exponent = m - radixScale;
        int lost = 0;
        // Only the highest cut digit is passed to round; the lower cut digits only set sticky.
        if (m > n) {
            lost = digits.get(m - n - 1).intValue();
            for (int j = 0; j < m - n - 1 && !sticky; j++) {
                sticky = digits.get(j).intValue() != 0;
            }
        }
        // Turns 0 into 1 and 5000 into 5001, so round sees "something cut" and "more than half"
        // when lower digits were non-zero.
        if (sticky && (lost == 0 || lost == 5000)) {
            lost++;
        }
        int flags = round(lost);
        // Overflow becomes an infinity and underflow a zero, both keeping the sign set above.
        if ((flags & FLAG_OVERFLOW) != 0) {
            Arrays.fill(mantissa, 0);
            exponent = 0;
            nanState = INFINITE;
        } else if ((flags & FLAG_UNDERFLOW) != 0) {
            Arrays.fill(mantissa, 0);
            exponent = 0;
        }
        return flags;
    }
}
