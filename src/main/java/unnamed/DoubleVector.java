package unnamed;

/**
 * A vector of real numbers.
 */
public interface DoubleVector {

    /** The number of entries. */
    int getDimension();

    /** The entry at the index. */
    double getEntry(int index);
}
