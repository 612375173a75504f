/*
 * Static helpers that copy an Integer list into a primitive int or double array in iteration
 * order, plus a per-character XOR transform of a string.
 */
package unnamed;

import java.util.List;

public class IntArrayUtils {

    /**
     * Unboxing each element throws NullPointerException if the list holds a null; an empty list
     * yields a zero-length array.
     */
    public static int[] toIntArray(List<Integer> iterable) {

        int[] intArray = new int[iterable.size()];
        int dataIndex = 0;
        for (int value : iterable) {
            intArray[dataIndex++] = value;
        }

        return intArray;
    }

    // XORs the characters from the end, alternating between two keys
    public static String xorDecode(Object obj) {
        String data = (String) obj;
        int keyLength = data.length();
        char[] output = new char[keyLength];


        int key1 = (2 ^ 5) << 3 ^ 3;
        int key2 = 5 << 3 ^ (3 ^ 5);
        int key3 = (2 ^ 5) << 4 ^ 5;

        // Walks from the last index down, so position from the end picks the key: for length 3,
        // indexes 2 and 0 use key3 and index 1 uses key2.
        int i = keyLength - 1;
        while (i >= 0) {
            output[i] = (char) (data.charAt(i) ^ key3);
            --i;
            if (i < 0) {
                break;
            }
            output[i] = (char) (data.charAt(i) ^ key2);
            --i;
        }

        return new String(output);
    }

    public static double[] toDoubleArray(List<Integer> iterable) {

        double[] doubleArray = new double[iterable.size()];
        int dataIndex = 0;
        for (int value : iterable) {
            doubleArray[dataIndex++] = value;
        }

        return doubleArray;
    }
}
