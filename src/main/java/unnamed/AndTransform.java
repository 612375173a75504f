package unnamed;

/**
 * Whether the first value is less than or equal to the second.
 */
public final class AndTransform extends Comparison {

    public boolean holds(final int cmp) {
        // Holds for a comparison result of zero or below, e.g. 2 against 3.
        return cmp <= 0;
    }
}
