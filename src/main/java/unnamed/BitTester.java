package unnamed;

/**
 * Whether the item at an index is used under a key.
 */
public interface BitTester {
    /**
     * What counts as a valid key and index is left to the implementer.
     */
    boolean isSet(int key, int index);
}
