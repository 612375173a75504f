package unnamed;

/**
 * One unit of a duration format (DurationFormat): its letter ('h', 'm', 's', or '0' for
 * fractions of a second), where it stands in the format text, the length of a unit in days and
 * the number after which it wraps into the next larger unit (0: it does not wrap).
 */
public class DurationField {
    public final char unit;
    public final int start;
    public final int length;
    public final double size;
    /**
     * Not final: it is set after construction. 0 leaves the unit unwrapped.
     */
    public double factor;

    public DurationField(char unit, int start, int length, double size) {
        this.unit = unit;
        this.start = start;
        this.length = length;
        this.size = size;
    }

    /** The number of whole units in the duration (fractions of a second are rounded). */
    public long extract(double durationInDays) {
        // Example: 1.5 days with size 1/24 gives 36 hours, and a factor of 24 wraps this to 12.
        double value = durationInDays / size;
        if (factor != 0.0) {
            value %= factor;
        }
        // Only fractions of a second are rounded; the other units are truncated toward zero.
        if (unit == '0') {
            return Math.round(value);
        }
        return (long) value;
    }
}
