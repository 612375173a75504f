/*
 * Builds comparers for the match function and gets the values of a one-row or one-column range.
 * createMatcher picks by the kind of the looked-up value: text goes to a case-insensitive
 * comparer, while a boolean and a number each get an anonymous ComparableValue that keeps the
 * target and compares every entry with it.
 */
package unnamed;

/**
 * The comparers and the ranges of the match function.
 */
public final class RangeLookup {

    private RangeLookup() {
    }

    /** A comparer of entries with the looked-up value. */
    public static WriterFactory createMatcher(final ColorValue value) {
        if (value instanceof StringValue2) {
            return new CaseInsensitiveString((StringValue2) value);
        }
        if (value instanceof ColorConstants) {
            final boolean target = ((ColorConstants) value).isTrue();
            return new ComparableValue(value) {
                public String getStringValue() {
                    return String.valueOf(target);
                }

                public ComparisonResult compareWith(final ColorValue other) {
                    final boolean entry = ((ColorConstants) other).isTrue();
                    // True ranks above false: a true target against a false entry gives 1, the
                    // reverse gives -1 and equal values give 0.
                    return ComparisonResult.of(target == entry ? 0 : (target ? 1 : -1));
                }
            };
        }
        final double target;
        if (value instanceof DoubleValueSource) {
            target = ((DoubleValueSource) value).getValue();
        } else if (value == EmptyItem.INSTANCE || value == BlankValue.INSTANCE) {
            target = 0.0;
        } else {
            throw new IllegalArgumentException(value.getClass().getName());
        }
        return new ComparableValue(NumberValue.ZERO) {
            public String getStringValue() {
                return String.valueOf(target);
            }

            public ComparisonResult compareWith(final ColorValue other) {
                // Each entry is cast to a number source, so this comparer needs numeric entries.
                return ComparisonResult.of(DoubleComparator.compareDoubles(target,
                    ((DoubleValueSource) other).getValue()));
            }
        };
    }

    /** The values of a range of one row or one column, or null for a range of several of both. */
    public static Sample toSample(final RowSource range) {
        // The column test runs first, so a range that counts as both a column and a row goes
        // through Pixels.at.
        if (range.isColumn()) {
            return Pixels.at(range, 0);
        }
        if (range.isRow()) {
            return Pixels.sampleAt(range, 0);
        }
        return null;
    }
}
