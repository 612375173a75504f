package unnamed;

/**
 * A condition on objects that can describe itself and why it rejected an object.
 * {@link PredicateBase} is the base of the implementations.
 *
 * @param <T> the type of the objects it is meant for
 */
public interface Predicate<T> extends RowLoadRunnable {

    /**
     * @param item the object to test
     * @return whether the object meets the condition
     */
    boolean matches(Object item);

    /**
     * Writes why the condition rejected the object.
     *
     * @param item the object that was rejected
     * @param consumer the consumer that receives the reason
     */
    void write(Object item, Consumer consumer);

    /** Same as {@link #matches(Object)}. */
    default boolean accepts(Object item) {
        // Every alias goes to matches or write, so an implementation overrides only those two and
        // all the names answer alike.
        return matches(item);
    }

    /** Same as {@link #matches(Object)}. */
    default boolean test(Object item) {
        return matches(item);
    }

    /** Same as {@link #write(Object, Consumer)}. */
    default void describeMismatch(Object item, Consumer consumer) {
        write(item, consumer);
    }

    /** Same as {@link #write(Object, Consumer)}. */
    default void report(Object item, Consumer consumer) {
        write(item, consumer);
    }

    /** Same as {@link #write(Object, Consumer)}. */
    default void explainRejection(Object item, Consumer consumer) {
        write(item, consumer);
    }
}
