package unnamed;

/**
 * Store of parameter values by index, the one a {@link StoredParameterBinding} writes to.
 */
public interface ParameterStore {

    /** The store that holds the values of the given store. */
    static ParameterStore of(ParameterStore store) {
        // Returns the same store, not a copy, so writes go to it directly.
        return store;
    }

    void set(int index, double value);
}
