package unnamed;

/**
 * Whether the first value is greater than the second.
 */
public final class OrTransform extends Comparison {

    public boolean holds(final int cmp) {
        // cmp is a comparison result; only a positive value counts as greater, and zero does not.
        return cmp > 0;
    }
}
