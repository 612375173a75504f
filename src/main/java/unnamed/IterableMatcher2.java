/*
 * Predicate over iterables that succeeds when at least one element satisfies a wrapped element
 * predicate. Static factories build it from one predicate or one value, or from several predicates
 * or values combined through AllOfPredicate, so that each one must be found. matchesSafely stops
 * at the first matching element; until then it adds each failing element's mismatch to the
 * description.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class IterableMatcher2<T> extends AbstractPredicate<Iterable<? super T>> {
	private final Predicate<? super T> matcher;

	@Factory
	public static <T> Predicate<Iterable<? super T>> iterableOf(Predicate<? super T> elementMatcher) {
		return new IterableMatcher2<>(elementMatcher);
	}

	@Factory
	public static <T> Predicate<Iterable<T>> allOf(Predicate<? super T>... elementMatchers) {
		List matchers = new ArrayList(elementMatchers.length);
		Predicate[] elements = elementMatchers;
		int length = elementMatchers.length;

		for (int i = 0; i < length; ++i) {
			Predicate elementMatcher = elements[i];
			matchers.add(new IterableMatcher2(elementMatcher));
		}

		return AllOfPredicate.allOf(matchers);
	}

	@Factory
	public static <T> Predicate<Iterable<T>> valuesOf(T... values) {
		List matchers = new ArrayList(values.length);
		Object[] elements = values;
		int length = values.length;

		for (int i = 0; i < length; ++i) {
			Object value = elements[i];
			matchers.add(valueOf(value));
		}

		return AllOfPredicate.allOf(matchers);
	}

	@Override
	public boolean matchesSafely(Iterable<? super T> items, Consumer description) {
		// Records whether a mismatch has already been written, so the separator text goes only
		// between descriptions and never before the first one.
		boolean described = false;
		Iterator iterator = items.iterator();

		while (iterator.hasNext()) {
			Object item = iterator.next();
			if (this.matcher.matches(item)) {
				return true;
			}

			if (described) {
				description.append(SettingsUtil.unscramble(""));
			}

			this.matcher.describeMismatch(item, description);
			described = true;
		}

		// An empty iterable also ends up here, so it never matches and its description stays
		// untouched.
		return false;
	}

	@Factory
	public static <T> Predicate<Iterable<? super T>> valueOf(T value) {
		// Wraps the value in an equality predicate, so the iterable must contain an element equal
		// to it.
		return new IterableMatcher2<>(Equality.equalTo(value));
	}

	public void describeTo(Consumer description) {
		description.append(ImageDescriptor.text("")).appendDescriptionOf(this.matcher);
	}

	public IterableMatcher2(Predicate<? super T> matcher) {
		super();
		this.matcher = matcher;
	}
}
