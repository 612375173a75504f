package unnamed;

/**
 * Whether the first value is less than the second.
 */
public final class NotTransform extends Comparison {

    /**
     * Takes the result of a comparison; zero and positive results do not hold.
     */
    public boolean holds(final int cmp) {
        return cmp < 0;
    }
}
