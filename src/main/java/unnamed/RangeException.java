package unnamed;

/**
 * Exception thrown when a value lies outside the interval from lo to hi.
 */
public class RangeException extends LocalizedArgumentException {
    private static final long serialVersionUID = 1L;

    public RangeException(Number wrong, Number lo, Number hi) {
        // The message takes the wrong value, then the low bound, then the high bound.
        super(Messages4.OUT_OF_RANGE, wrong, lo, hi);
    }
}
