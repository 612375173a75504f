package unnamed;

/**
 * The context of decimal numbers ({@link DecimalBase}): their precision in radix-10000 digits,
 * the rounding mode, and the flags of what went wrong (1 invalid operation, 2 division by zero,
 * 4 overflow, 8 underflow, 16 inexact result). The caller that makes the numbers gives it.
 */
public interface ArithmeticContext {

    /** How results are rounded to the precision. */
    enum RoundingMode {
        ROUND_DOWN, ROUND_UP, ROUND_HALF_UP, ROUND_HALF_DOWN, ROUND_HALF_EVEN, ROUND_HALF_ODD, ROUND_CEIL, ROUND_FLOOR
    }

    /** The number of radix-10000 digits of the numbers. */
    int getPrecision();

    RoundingMode getRoundingMode();

    /** Records flags of what went wrong. */
    void raiseFlags(int flags);
}
