package unnamed;

/**
 * Creates predicates that compare by identity.
 */
public final class IdentityMatchers {

    private IdentityMatchers() {
    }

    /** @return a predicate met by the given object only ({@link IdentityMatcher}) */
    @Factory
    public static <T> Predicate<T> sameObject(T value) {
        // The predicate is met only by the very object given, not by an equal one.
        return IdentityMatcher.of(value);
    }
}
