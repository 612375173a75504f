package unnamed;

/**
 * The length of a text, as a number.
 */
public final class FixedTextBuffer extends NumberValue {

    public FixedTextBuffer(final int length) {
        super(length);
    }
}
