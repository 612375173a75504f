package unnamed;

/**
 * The entry an iteration over the stored values stands on: its index and its value.
 */
public interface EntryIterator {

    /**
     * The position of the entry the iteration stands on.
     */
    int getIndex();

    double getValue();
}
