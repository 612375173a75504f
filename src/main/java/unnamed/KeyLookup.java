package unnamed;

/**
 * The value that applies to a key.
 */
public interface KeyLookup {
    /**
     * Implementations decide what a key without a value gives.
     */
    Object get(int key);
}
