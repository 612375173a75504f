package unnamed;

/**
 * Creates predicates.
 */
public final class Predicates {

    private Predicates() {
    }

    /** @return a predicate met by objects equal to the value ({@link Equality}) */
    @Factory
    public static <T> Predicate<T> equalTo(T value) {
        // Hands the value to Equality.equalTo unchanged.
        return Equality.equalTo(value);
    }
}
