/*
 * Holds two Metric values and formats them, first then second, into the pattern returned by
 * StringDecoder.decode.
 */
package unnamed;

public class ValuePair {
    private final Metric first;
    private final Metric second;

    public ValuePair(Metric first, Metric second) {

        this.first = first;
        this.second = second;
    }

    public Metric getFirst() {
        return first;
    }

    public String toString() {
        return String.format(StringDecoder.decode(""), getFirst(), getSecond());
    }

    public Metric getSecond() {
        return second;
    }

}
