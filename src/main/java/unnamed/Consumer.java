package unnamed;

/**
 * Receives the description of a {@link Predicate} and of the values it rejected: texts, values and the
 * descriptions of other objects. {@link NoOpBuilder} drops everything, {@link AbstractPrinter} writes it out.
 * <p>
 * The callers use several names for the three things it takes; each of those names passes on to
 * {@link #withName(String)} (a text), {@link #add(Object)} (a value) or {@link #addItem(RowLoadRunnable)}
 * (the description of an object).
 */
public interface Consumer {

    /** A consumer that drops everything it is given. */
    Consumer DEFAULT = new NoOpBuilder();

    /** Takes a text as it is. */
    Consumer withName(String text);

    /** Takes a value. */
    Consumer add(Object value);

    /** Takes the description of an object. */
    Consumer addItem(RowLoadRunnable item);

    /**
     * Overloads are picked by the argument's compile-time type: a String reaches withName, the
     * same String typed as Object reaches add.
     */
    default Consumer append(String text) {
        return withName(text);
    }

    /**
     * A RowLoadRunnable typed as Object also lands here, not in the description overload.
     */
    default Consumer append(Object value) {
        return add(value);
    }

    default Consumer append(RowLoadRunnable item) {
        return addItem(item);
    }

    default Consumer appendText(String text) {
        return withName(text);
    }

    default Consumer appendValue(Object value) {
        return add(value);
    }

    default Consumer appendDescriptionOf(RowLoadRunnable item) {
        return addItem(item);
    }

    default Consumer write(String text) {
        return withName(text);
    }

    default Consumer write(Object value) {
        return add(value);
    }

    default Consumer write(RowLoadRunnable item) {
        return addItem(item);
    }

    /**
     * consume and accept exist only for texts, select for texts and descriptions; none of them
     * takes a plain value.
     */
    default Consumer consume(String text) {
        return withName(text);
    }

    default Consumer accept(String text) {
        return withName(text);
    }

    default Consumer select(String text) {
        return withName(text);
    }

    default Consumer select(RowLoadRunnable item) {
        return addItem(item);
    }

    default Consumer visit(RowLoadRunnable item) {
        return addItem(item);
    }
}
