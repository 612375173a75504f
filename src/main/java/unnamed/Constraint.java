package unnamed;

/**
 * Listener for changes of a {@link PropertyAccessor}'s value or state.
 * <p>
 * The listeners take the change under one of several names, and each name reaches the next, so a listener that
 * takes it under one of them hears of it: {@link #handleEvent} (the name the properties call),
 * {@link #cellChanged} or {@link #onUpdate}.
 */
public interface Constraint {

    /**
     * Overriding an earlier name without calling super cuts off the later names of the chain.
     */
    default void handleEvent(CellChangeEvent event) {
        cellChanged(event);
    }

    default void cellChanged(CellChangeEvent event) {
        onUpdate(event);
    }

    /**
     * End of the chain: does nothing unless overridden.
     */
    default void onUpdate(CellChangeEvent event) {
    }
}
