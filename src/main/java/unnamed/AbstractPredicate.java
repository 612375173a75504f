package unnamed;

/**
 * A {@link Predicate} for objects of one type: objects that are null or of another type are rejected, the
 * others are handed to {@link #matchesSafely(Object, Consumer)}, which tells why it rejects one. The type is
 * the parameter type of the subclass's {@code matchesSafely}.
 *
 * @param <T> the type of the objects it tests
 */
public abstract class AbstractPredicate<T> extends PredicateBase<T> {

    /**
     * Looks up the two-argument matchesSafely and takes the type of its first parameter.
     */
    private static final MethodLocator TYPE_FINDER = new MethodLocator("matchesSafely", 2, 0);

    private final Class<?> expectedType;

    public AbstractPredicate() {
        // The type is found once per instance, from the runtime subclass.
        this.expectedType = TYPE_FINDER.findMethodType(getClass());
    }

    /**
     * Tests an object of the expected type.
     *
     * @param item the object, not null
     * @param mismatch receives why the object is rejected
     * @return whether the object meets the condition
     */
    public abstract boolean matchesSafely(T item, Consumer mismatch);

    @Override
    @SuppressWarnings("unchecked")
    public final boolean matches(Object item) {
        // Null and wrong types are rejected before the cast, so the cast cannot throw.
        return item != null && expectedType.isInstance(item) && matchesSafely((T) item, Consumer.DEFAULT);
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void write(Object item, Consumer mismatch) {
        if (item == null || !expectedType.isInstance(item)) {
            // The base describes why a null or a wrongly typed object is rejected.
            super.write(item, mismatch);
        } else {
            // Only the description written to mismatch is used here; the result is dropped.
            matchesSafely((T) item, mismatch);
        }
    }
}
