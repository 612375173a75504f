package unnamed;

/**
 * A rational value read from a directory, such as a resolution; it can be rescaled in place.
 */
public class Rational {

    private double value;

    public Rational(double value) {
        this.value = value;
    }

    public float floatValue() {
        return (float) value;
    }

    /**
     * Multiplies the value by {@code multiplier / divisor}.
     */
    public void scale(int divisor, int multiplier) {
        // Multiplies before dividing, in double: 72 with divisor 2 and multiplier 3 gives 108; a
        // divisor of 0 gives infinity or NaN, not an exception.
        value = value * multiplier / divisor;
    }
}
