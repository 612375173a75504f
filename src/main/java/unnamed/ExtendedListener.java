package unnamed;

/**
 * A listener that {@link IndexedListener} extends with the index it is told.
 */
public interface ExtendedListener {
}
