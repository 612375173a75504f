/*
 * A growable list of doubles. add appends and grows the storage when it is full, and toArray
 * returns a copy sized to the contents.
 */
package unnamed;

public class DoubleList {

    private double[] data;
    private int size;

    public DoubleList() {
        data = new double[8];
        size = 0;
    }

    private void ensureCapacity(final int minCapacity) {
        if (minCapacity > data.length) {
            // Grows to 1.5 times the needed size, so adding a ninth value to the initial capacity
            // of 8 raises the capacity to 13.
            final int newCapacity = minCapacity * 3 / 2;

            final double[] newData = new double[newCapacity];

            System.arraycopy(data, 0, newData, 0, size);
            data = newData;
        }
    }

    public double[] toArray() {
        if (size < 1) {
            // An empty list returns the shared empty array instead of allocating a new one.
            return ArrayConstants.EMPTY_DOUBLES;
        } else {
            final double[] result = new double[size];
            System.arraycopy(data, 0, result, 0, size);

            return result;
        }
    }

    public void add(final double value) {
        ensureCapacity(size + 1);
        data[size] = value;
        size++;
    }

}
