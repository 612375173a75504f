package unnamed;

/**
 * Signals a value outside a range. The message pattern depends on whether the boundary is
 * inclusive, and the upper bound is kept for later queries.
 */
public class OutOfRangeException extends LocalizedArgumentException {

    private final Number hi;
    private static final long serialVersionUID = -6100997100383932834L;
    private final boolean boundaryIsIncluded;

    public OutOfRangeException(Number lo, Number hi, boolean boundaryIsIncluded) {
        // Passes a null pattern to the four-argument constructor.
        this(null, lo, hi, boundaryIsIncluded);
    }

    /**
     * Returns the upper bound only; the lower bound goes to the superclass as a message argument
     * and is not stored here.
     */
    public Number getBoundary() {
        return hi;
    }

    public boolean isInclusive() {
        return boundaryIsIncluded;
    }

    public OutOfRangeException(MessagePattern pattern, Number lo, Number hi, boolean inclusive) {
        // The inclusive flag chooses between the inclusive and exclusive out-of-range messages,
        // and lo and hi are passed as that message's arguments.
        super(pattern, inclusive ? Messages4.OUT_OF_RANGE_INCLUSIVE : Messages4.OUT_OF_RANGE_EXCLUSIVE, lo, hi);
        this.hi = hi;
        boundaryIsIncluded = inclusive;
    }
}
