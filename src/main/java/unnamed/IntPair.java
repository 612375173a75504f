/*
 * Immutable pair of ints that compares by value. The hash is 17 times first plus second, so (2, 3)
 * hashes to 37.
 */
package unnamed;

/**
 * Immutable pair of two ints.
 */
public final class IntPair {
    private static final boolean assertionsDisabled = !Diagnostics.class.desiredAssertionStatus();
    private final int first;
    private final int second;

    /** {@inheritDoc} */
    @Override
    public int hashCode() {
        return this.first * 17 + this.second;
    }

    /** {@inheritDoc} */
    @Override
    public boolean equals(final Object obj) {
        // This type check runs only when assertions are enabled for Diagnostics.
        if (!assertionsDisabled &&
            !(obj instanceof IntPair)) {
            throw new AssertionError(FlagSet.unscramble(""));
        }

        final IntPair cmpBlock = (IntPair)obj;
        return this.first == cmpBlock.first &&
            this.second == cmpBlock.second;
    }

    /**
     * Constructor.
     *
     * @param first first value
     * @param second second value
     */
    public IntPair(final int first, final int second) {
        this.first = first;
        this.second = second;
    }
}
