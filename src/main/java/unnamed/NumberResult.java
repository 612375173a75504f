package unnamed;

/**
 * A position found by a lookup, as a number.
 */
public final class NumberResult extends NumberValue {

    public NumberResult(final int value) {
        super(value);
    }
}
