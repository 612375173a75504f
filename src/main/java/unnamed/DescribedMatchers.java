package unnamed;

/**
 * A {@link Predicate} that tests as another does but describes itself with a text of its own, in which
 * {@code %0}, {@code %1} ... stand for the given values.
 *
 * @param <T> the type of the objects it tests
 */
public class DescribedMatchers<T> extends PredicateBase<T> {

    private final String description;

    private final Predicate<T> predicate;

    private final Object[] values;

    public DescribedMatchers(String description, Predicate<T> predicate, Object[] values) {
        this.description = description;
        this.predicate = predicate;
        // The array is copied, so changing the caller's array later leaves the description as it
        // was. The values themselves are shared.
        this.values = values.clone();
    }

    @Override
    public boolean matches(Object item) {
        return predicate.matches(item);
    }

    @Override
    public void describeTo(Consumer consumer) {
        int start = 0;
        int i = 0;
        while (i < description.length()) {
            int end = i + 1;
            // end runs past the digits that follow position i.
            while (end < description.length() && Character.isDigit(description.charAt(end))) {
                end++;
            }
            // A placeholder is "%" with at least one digit after it. A lone "%" or "%x" stays as
            // text.
            if (description.charAt(i) == '%' && end > i + 1) {
                int index = Integer.parseInt(description.substring(i + 1, end));
                // With two values, "%5" is out of range and is printed as written. "%0 of %1"
                // gives value 0, " of ", value 1.
                if (index < values.length) {
                    consumer.appendText(description.substring(start, i));
                    consumer.appendValue(values[index]);
                    start = end;
                }
                // The digits are skipped even when left as text, so "%12" is never read as "%1"
                // followed by "2".
                i = end;
            } else {
                i++;
            }
        }
        // The text after the last placeholder used, or the whole description when none was used.
        consumer.appendText(description.substring(start));
    }

    @Override
    public void write(Object item, Consumer consumer) {
        predicate.write(item, consumer);
    }

    @Factory
    public static <T> Predicate<T> describedAs(String description, Predicate<T> predicate, Object... values) {
        return new DescribedMatchers<T>(description, predicate, values);
    }
}
