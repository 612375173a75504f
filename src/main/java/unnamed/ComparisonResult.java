package unnamed;

/**
 * The outcome of comparing a looked-up value with an entry: less, equal, greater, or of another kind.
 */
public final class ComparisonResult {

    private static final ComparisonResult LESS_THAN = new ComparisonResult(-1);
    private static final ComparisonResult EQUAL = new ComparisonResult(0);
    private static final ComparisonResult GREATER_THAN = new ComparisonResult(1);

    /** The entry is of another kind than the looked-up value. */
    static final ComparisonResult TYPE_MISMATCH = new ComparisonResult(2);

    /**
     * -1, 0 or 1 for the order, and 2 for another kind; all four instances are shared.
     */
    private final int kind;

    private ComparisonResult(final int kind) {
        this.kind = kind;
    }

    /** The result of a comparison that gave the sign of the value minus the entry. */
    public static ComparisonResult of(final int cmp) {
        if (cmp < 0) {
            return LESS_THAN;
        }
        // Only the sign counts: of(-7) gives LESS_THAN and of(3) gives GREATER_THAN, with no new
        // object.
        return cmp > 0 ? GREATER_THAN : EQUAL;
    }

    public boolean isTypeMismatch() {
        // A mismatch is none of less, equal or greater, so test it first.
        return kind == 2;
    }

    public boolean isLessThan() {
        return kind == -1;
    }

    public boolean isEqual() {
        return kind == 0;
    }

    public boolean isGreaterThan() {
        return kind == 1;
    }
}
