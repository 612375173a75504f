/*
 * Pairs a double value with an int rank. Ordering compares the value alone with Double.compare, so
 * equal values with different ranks compare as equal, NaN sorts above positive infinity, and -0.0
 * sorts below 0.0.
 */
package unnamed;

public class WeightedValue implements Comparable<WeightedValue> {
    private final double value;
    private final int rank;

    public WeightedValue(double value, int rank) {
        this.value = value;
        this.rank = rank;
    }

    public double getValue() {
        return this.value;
    }

    public int compareTo(WeightedValue that) {
        return Double.compare(this.value, that.value);
    }

    public int getRank() {
        return this.rank;
    }
}
