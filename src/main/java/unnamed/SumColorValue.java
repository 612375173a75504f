package unnamed;

/**
 * A count of values, as a number.
 */
public final class SumColorValue extends NumberValue {

    /**
     * The int goes to NumberValue unchanged, with no range check here.
     */
    public SumColorValue(final int value) {
        super(value);
    }
}
