package unnamed;

/**
 * Whether the first value is greater than or equal to the second.
 */
public final class XorTransform extends Comparison {

    public boolean holds(final int cmp) {
        // cmp is a comparison result; zero counts, so equal values hold.
        return cmp >= 0;
    }
}
