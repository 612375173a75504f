package unnamed;

/**
 * The comparison of a criterion: none, equal, not equal, less, less or equal, greater, greater or equal
 * (codes 0 to 6), with the text it was written as.
 */
public final class FilterContext {

    private final int code;
    private final String name;

    FilterContext(final int code, final String name) {
        this.code = code;
        this.name = name;
    }

    public int getMode() {
        return code;
    }

    public int getLevel() {
        return code;
    }

    public String getName() {
        return name;
    }

    /** Whether an outcome of "equal" satisfies the comparison. */
    public boolean testFlag(final boolean equal) {
        // Codes 3 to 6 map "equal" to a result of 0 and "not equal" to 1. So not equal passes
        // greater (5) and greater or equal (6), and fails less (3) and less or equal (4).
        switch (code) {
        case 0:
        case 1:
            return equal;
        case 2:
            return !equal;
        default:
            return testBits(equal ? 0 : 1);
        }
    }

    /** Whether a comparison result (the sign of value minus criterion) satisfies the comparison. */
    public boolean testBits(final int cmp) {
        // The default branch covers code 6 and any code above it; code 0 is handled like equal.
        switch (code) {
        case 0:
        case 1:
            return cmp == 0;
        case 2:
            return cmp != 0;
        case 3:
            return cmp < 0;
        case 4:
            return cmp <= 0;
        case 5:
            return cmp > 0;
        default:
            return cmp >= 0;
        }
    }
}
