/*
 * Pairs a Fraction with its absolute distance from a target value, so a fraction worth 0.25
 * measured against 0.5 stores 0.25.
 */
package unnamed;

public class DistanceEntry{
    public final Fraction value;
    public final double distance;

    public String toString() {
        return this.value.toString();
    }

    public static final DistanceEntry create(Fraction value, double distance) {
        return new DistanceEntry(value, Math.abs(value.doubleValue() - distance));
    }

    private DistanceEntry(Fraction value, double distance) {
        this.value = value;
        this.distance = distance;
    }
}
