package unnamed;

/**
 * A vector of real numbers held in an array.
 */
public class ArrayDoubleVector implements DoubleVector {

    private final double[] data;

    /**
     * A vector of the values: of a copy of the array where {@code copyArray} is true, else of the
     * array itself.
     */
    public ArrayDoubleVector(double[] values, boolean copyArray) {
        // Without the copy, changes to the caller's array show in the vector.
        data = copyArray ? values.clone() : values;
    }

    @Override
    public int getDimension() {
        return data.length;
    }

    @Override
    public double getEntry(int index) {
        // An index out of range throws ArrayIndexOutOfBoundsException.
        return data[index];
    }
}
