package unnamed;

/**
 * Compares a looked-up value with the entries of a lookup range; entries of another kind do not compare.
 */
public abstract class ComparableValue implements WriterFactory {

    private final ColorValue target;

    protected ComparableValue(final ColorValue target) {
        this.target = target;
    }

    public final ComparisonResult toWriter(final ColorValue other) {
        // Mismatched kinds stop here, so compareWith only sees entries of its own kind.
        if (!sameKind(target, other)) {
            return ComparisonResult.TYPE_MISMATCH;
        }
        return compareWith(other);
    }

    private static boolean sameKind(final ColorValue a, final ColorValue b) {
        // All DoubleValueSource values count as one kind, whatever their class.
        if (a instanceof DoubleValueSource) {
            return b instanceof DoubleValueSource;
        }
        // Other kinds need exactly the same class; a null entry never matches.
        return b != null && a.getClass() == b.getClass();
    }

    public abstract String getStringValue();

    /** Compares the looked-up value with an entry of its kind. */
    public abstract ComparisonResult compareWith(ColorValue other);
}
