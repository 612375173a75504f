package unnamed;

/**
 * Whether the first value equals the second.
 */
public final class EqualsTransform extends Comparison {

    /**
     * cmp is the result of a comparison, and only 0 means equal.
     */
    public boolean holds(final int cmp) {
        return cmp == 0;
    }
}
