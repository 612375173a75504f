package unnamed;

/**
 * A map ordered both by its keys and by its values; {@link RBNode} keeps the key and the value of
 * an entry at these indices.
 */
public interface OrderedPairMap {
    /**
     * Index of the key in an entry; the value sits at index 1.
     */
    int KEY = 0;
    int VALUE = 1;
}
