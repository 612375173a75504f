/*
 * Matches an Iterable when every item satisfies the wrapped item predicate, so an empty Iterable
 * matches; everyItem is the factory.
 */
package unnamed;

import java.util.Iterator;

public class IterableMatcher<T> extends AbstractPredicate<Iterable<T>> {
    private final Predicate<? super T> matcher;

    @Override
    public boolean matchesSafely(Iterable<T> iterable, Consumer description) {
        Iterator iterator = iterable.iterator();
        Object item;

        do {

            if (!iterator.hasNext()) {
                return true;
            }

            item = iterator.next();
        } while (matcher.matches(item));

        description.append(QualifiedName.unscramble(""));
        matcher.describeMismatch(item, description);

        return false;
    }

    public IterableMatcher(Predicate<? super T> itemMatcher) {
        matcher = itemMatcher;
    }

    public void describeTo(Consumer description) {
        description.append(Quaternion2.decodeString("")).append(matcher);
    }

    @Factory
    public static <U> Predicate<Iterable<U>> everyItem(Predicate<U> itemMatcher) {
        return new IterableMatcher<>(itemMatcher);
    }
}
