package unnamed;

/**
 * Fields of the bits of a double.
 */
public final class DoubleBits {

    private DoubleBits() {
    }

    /** The biased exponent, 0 to 2047. */
    public static int exponent(final long bits) {
        // The mask drops the sign bit, which the shift carries down. Example: 1.0 gives 1023.
        return (int) ((bits >> 52) & 0x7FF);
    }
}
