package unnamed;

/**
 * A point in time as a day number, the fraction giving the time of day.
 */
public final class TextPixel extends NumberValue {

    public TextPixel(final double value) {
        // Example: 2.25 is day 2 at six in the morning.
        super(value);
    }
}
