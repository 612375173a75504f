package unnamed;

/**
 * Whether the first value differs from the second.
 */
public final class NegateTransform extends Comparison {

    public boolean holds(final int cmp) {
        // Only zero matters: any non-zero result, positive or negative, holds.
        return cmp != 0;
    }
}
