package unnamed;

import java.util.Arrays;

/**
 * A {@link Predicate} that is met by objects equal to a given value; arrays are compared element by element.
 *
 * @param <T> the type of the value
 */
public class Equality<T> extends PredicateBase<T> {

    private final Object expected;

    public Equality(T expected) {
        this.expected = expected;
    }

    @Override
    public boolean matches(Object item) {
        // Null matches only null.
        if (expected == null || item == null) {
            return expected == item;
        }
        if (expected.getClass().isArray() && item.getClass().isArray()) {
            // The wrapping lets deepEquals compare primitive and nested arrays by content. For
            // example, int[]{1, 2} matches another int[]{1, 2}, but not a long[].
            return Arrays.deepEquals(new Object[] { expected }, new Object[] { item });
        }
        return expected.equals(item);
    }

    @Override
    public void describeTo(Consumer consumer) {
        consumer.appendValue(expected);
    }

    @Factory
    public static <T> Predicate<T> equalTo(T value) {
        return new Equality<T>(value);
    }
}
