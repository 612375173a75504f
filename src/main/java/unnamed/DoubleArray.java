package unnamed;

/**
 * A vector of real numbers read and written by index.
 */
public interface DoubleArray {

    /**
     * The range of valid indices is left to the implementing class.
     */
    double get(int index);

    void set(int index, double value);
}
