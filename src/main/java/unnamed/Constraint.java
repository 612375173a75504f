package unnamed;

/**
 * Listener for changes of a {@link PropertyAccessor}'s value or state.
 */
public interface Constraint {
    void handleEvent(CellChangeEvent event);
}
