package unnamed;

/**
 * A rational value read from a directory, such as a resolution; it can be rescaled in place.
 */
public class Rational {

    private long numerator;
    private long denominator;

    public Rational(long numerator, long denominator) {
        this.numerator = numerator;
        this.denominator = denominator;
    }

    public float floatValue() {
        return (float) numerator / (float) denominator;
    }

    /**
     * Multiplies the value by {@code multiplier / divisor}.
     */
    public void scale(int divisor, int multiplier) {
        numerator *= multiplier;
        denominator *= divisor;
    }
}
