/*
 * Iterates over any Java array, including primitive arrays, through java.lang.reflect.Array, so
 * each element comes back boxed as an Object. The constructor rejects non-array arguments, and
 * hasNext re-reads the array length on every call. The class also carries two static string
 * helpers that the iterator methods do not use.
 */
package unnamed;

import java.lang.reflect.Array;
import java.util.Iterator;

public class ArrayIterator implements Iterator<Object> {
    /**
     * Position of the next element to return; next advances it after each read.
     */
    private int index = 0;
    private final Object array;

    @Override
    public Object next() {
        // No bounds check here: past the end, Array.get throws ArrayIndexOutOfBoundsException, so
        // callers must test hasNext first.
        return Array.get(array, index++);
    }

    @Override
    public boolean hasNext() {
        return index < Array.getLength(array);
    }

    public  static String unscramble(final Object o1) {
        final int j = 4 << 4 ^ 3;
        int p = ((String) o1).length();
        final char[] cc = new char[p];
        int k = 2;
        p--;
        int l = 2 << 3 ^ 3;
        // Walks the string from its last character to its first, XOR-ing characters alternately
        // with l and then k.
        while (p >= 0) {
            cc[p] = (char) (((String) o1).charAt(p--) ^ l);
            if (p < 0) {
                break;
            }
            cc[p] = (char) (((String) o1).charAt(p--) ^ k);
        }
        final String s = new String(cc);
        return s;
    }

    public static String decode(Object text) {
        return text.toString();
    }

    @Override
    public void remove() {
        // Removal is not supported because the length of an array cannot change.
        throw new UnsupportedOperationException(IteratorStrings.unscramble(""));
    }

    public ArrayIterator(final Object array) {
        if (!array.getClass().isArray()) {
            throw new IllegalArgumentException(ArrayIterator.unscramble(""));
        }

        this.array = array;
    }
}
