/*
 * Exception for a numeric range. It chooses the inclusive or exclusive upper-bound message from
 * the flag and passes both bounds as message arguments. Only the upper bound and the flag are kept
 * as fields for callers.
 */
package unnamed;

public class Range extends LocalizedArgumentException {
    private final Number upperBound;
    private final boolean inclusive;
    private static final long serialVersionUID = 4330003017885151975L;

    public Range(MessagePattern pattern, Number lowerBound, Number upperBound, boolean inclusive) {
        super(pattern, inclusive ? Messages4.UPPER_INCLUSIVE : Messages4.UPPER_EXCLUSIVE, lowerBound, upperBound);
        this.upperBound = upperBound;
        this.inclusive = inclusive;

    }

    public boolean isInclusive() {
        return inclusive;
    }

    public Range(Number lowerBound, Number upperBound, boolean inclusive) {
        this(null, lowerBound, upperBound, inclusive);
    }

    public Number getUpperBound() {
        return upperBound;
    }
}
