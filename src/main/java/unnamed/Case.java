package unnamed;

import java.util.Set;

/**
 * A set of names (the languages a word may be of) that the entries of {@link CharUtil} and the
 * {@link RuleSet} work with: no name ({@link EmptyOption}), every name ({@link EmptyNode}) or the
 * names of a {@link StringSet}.
 * <p>
 * The kinds of set answer each question under one of several names, and each name reaches the next,
 * so a kind that gives one of them gives them all: the one name of the set as {@link #next},
 * {@link #getOrThrow} or {@link #firstValue} (read as {@link #getKey} and {@link #getAny}); whether it
 * holds just one name as {@link #hasNext}, {@link #isPresent} or {@link #isSingleton} (read as
 * {@link #hasKey}); the names it shares with another set as {@link #append}, {@link #orElse} or
 * {@link #intersect}.
 */
public abstract class Case {

    /** The set of the given names: no name when the names are none. */
    public static Case of(Set<String> names) {
        // An empty set gives one shared instance instead of a new StringSet.
        return names.isEmpty() ? WordListRegistry.permissiveMatcher : new StringSet(names, null);
    }

    public static Case from(Set<String> names) {
        return of(names);
    }

    public abstract boolean isEmpty();

    public abstract boolean contains(String name);

    // ---- the one name

    public String next() {
        // Each group of methods forms a cycle: a subclass must override at least one method per
        // group, or a call recurses until StackOverflowError.
        return getOrThrow();
    }

    public String getOrThrow() {
        return firstValue();
    }

    public String firstValue() {
        return next();
    }

    public String getKey() {
        return next();
    }

    public String getAny() {
        return next();
    }

    // ---- just one name

    public boolean hasNext() {
        // Cycles back to hasNext unless a subclass overrides one method in this group.
        return isPresent();
    }

    public boolean isPresent() {
        return isSingleton();
    }

    public boolean isSingleton() {
        return hasNext();
    }

    public boolean hasKey() {
        return isSingleton();
    }

    // ---- the names shared with another set

    public Case append(Case other) {
        // Cycles back to append unless a subclass overrides one method in this group.
        return orElse(other);
    }

    public Case orElse(Case other) {
        return intersect(other);
    }

    public Case intersect(Case other) {
        return append(other);
    }
}
