/*
 * Case holding a fixed set of strings, wrapped as unmodifiable when constructed. It answers
 * membership, emptiness and single-element checks. intersect returns the two WordListRegistry
 * matchers or this set directly, and otherwise intersects with another StringSet.
 */
package unnamed;

import com.twelvemonkeys.imageio.color.UInt32ColorModel;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class StringSet extends Case {
    private final Set<String> values;

    /**
     * The raw Set is cast without checking, so element types are not verified here.
     */
    public StringSet(Set values, EmptyOption option) {
        this((Set<String>) values);
    }

    public Set<String> getValues() {
        return values;
    }

    @Override
    public String firstValue() {
        // On an empty set this throws NoSuchElementException. Which element comes first depends on
        // the set's iteration order.
        return values.iterator().next();
    }

    @Override
    public boolean isEmpty() {
        return values.isEmpty();
    }

    @Override
    public boolean isSingleton() {
        return values.size() == 1;
    }

    @Override
    public boolean contains(String value) {
        return values.contains(value);
    }

    @Override
    public String toString() {
        return Prefixes.prefix("") + values.toString() + UInt32ColorModel.F("");
    }

    private StringSet(Set<String> values) {
        this.values = Collections.unmodifiableSet(values);
    }

    /**
     * If other holds every value of this set, this set is returned without building a new one.
     * Otherwise the values are copied and reduced, so {a,b} with {b,c} gives {b} through of. Any
     * other Case that is not a StringSet throws ClassCastException.
     */
    @Override
    public Case intersect(Case other) {
        if (other == WordListRegistry.permissiveMatcher) {
            return other;
        } else if (other == WordListRegistry.strictMatcher) {
            return this;
        }
        StringSet ss = (StringSet) other;
        if (ss.values.containsAll(values)) {
            return this;
        }
        Set<String> newValues = new HashSet<>(values);
        newValues.retainAll(ss.values);
        return of(newValues);
    }
}
