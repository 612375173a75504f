/*
 * Static helpers for plain arrays. They reverse arrays of several element types in place, search
 * only the first length slots of an int or float array, shuffle, scale floats, pull scaled bit
 * fields out of ints, and transform strings. The methods share no state. Each one works only on
 * its arguments, and most of them change the array they are given rather than returning a copy.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Random;

public class ArrayUtils {
    /**
     * Copies the element references in array order into a list presized to array.length. A null
     * array throws NullPointerException.
     */
    public static <T> ArrayList<T> toArrayList(T[] array) {
        ArrayList<T> list = new ArrayList<T>(array.length);
        for (T t : array) {
            list.add(t);
        }
        return list;
    }

    /**
     * Swaps each element i with its mirror len1 - i for the first half only. For length 5, len2 is
     * 2, so it swaps (0,4) and (1,3) and leaves the middle alone. For an empty array len2 is 0 and
     * nothing happens.
     */
    public static void reverse(byte[] array) {
        int len1 = array.length - 1;
        int len2 = array.length / 2;
        for (int i = 0; i < len2; i++) {
            byte b = array[i];
            array[i] = array[len1 - i];
            array[len1 - i] = b;
        }
    }

    public static void reverse(short[] array) {
        int len1 = array.length - 1;
        int len2 = array.length / 2;
        for (int i = 0; i < len2; i++) {
            short s = array[i];
            array[i] = array[len1 - i];
            array[len1 - i] = s;
        }
    }

    /**
     * The argument is cast to String, so any other type throws ClassCastException. Each char is
     * XORed with one of two fixed keys, and the key depends only on the char's distance from the
     * end of the string. Applying the method twice therefore returns the input, and the output
     * always has the input's length.
     */
    public static String xorString(Object value) {
        String input = (String) value;
        int length = input.length();
        char[] chars = new char[length];
        int secondKey = 1 << 3 ^ (3 ^ 5);
        int firstKey = 1 << 3 ^ (2 ^ 5);
        int pos = length - 1;

        // walks backwards, alternating the two keys starting from the last char
        while(pos >= 0) {
            int index = pos--;
            char c = input.charAt(index);
            chars[index] = (char)(c ^ firstKey);
            // This check stops an odd-length string from reading index -1 when its first char has
            // no partner in the pair.
            if(pos >= 0) {
                index = pos--;
                c = input.charAt(index);
                chars[index] = (char)(c ^ secondKey);
            }
        }

        return new String(chars);
    }

    public static void reverse(int[] array) {
        int len1 = array.length - 1;
        int len2 = array.length / 2;
        for (int i = 0; i < len2; i++) {
            int b = array[i];
            array[i] = array[len1 - i];
            array[len1 - i] = b;
        }
    }

    /**
     * Only the first length entries are searched, so a partially filled buffer can be passed. A
     * length greater than data.length throws ArrayIndexOutOfBoundsException. Returns the first
     * matching index, or -1.
     */
    public static int indexOf(int key, int[] data, int length) {
        for (int i = 0; i < length; i++) {
            if (data[i] == key) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Each position i receives an element chosen uniformly from positions i through the end, which
     * is the Fisher–Yates shuffle. On the last pass nextInt(1) is 0, so that element swaps with
     * itself.
     */
    public static <T> void shuffle(T[] array, Random random) {
        int last = array.length;
        for (int i = 0; i < last; i++) {
            int j = i + random.nextInt(last - i);
            T tmp = array[i];
            array[i] = array[j];
            array[j] = tmp;
        }
    }

    public static <T> void reverse(T[] array) {
        int len1 = array.length - 1;
        int len2 = array.length / 2;
        for (int i = 0; i < len2; i++) {
            T b = array[i];
            array[i] = array[len1 - i];
            array[len1 - i] = b;
        }
    }

    public static <T> void addAll(T[] array, Collection<T> collection) {
        if (collection == null) {
            collection = new ArrayList<T>();
        }
        for (T t : array) {
            collection.add(t);
        }
    }

    /**
     * The == comparison means a NaN key never matches, and 0.0f and -0.0f match each other.
     */
    public static int indexOf(float key, float[] data, int length) {
        for (int i = 0; i < length; i++) {
            if (data[i] == key) {
                return i;
            }
        }
        return -1;
    }

    public static void reverse(char[] array) {
        int len1 = array.length - 1;
        int len2 = array.length / 2;
        for (int i = 0; i < len2; i++) {
            char b = array[i];
            array[i] = array[len1 - i];
            array[len1 - i] = b;
        }
    }

    /**
     * A fresh Random is made on every call, so runs cannot be repeated. Pass a seeded Random to
     * the two-argument overload to get repeatable results.
     */
    public static <T> void shuffle(T[] array) {
        shuffle(array, new Random());
    }

    /**
     * The factor is computed once and the array is changed in place and returned. For example,
     * originalScale 2 and targetScale 5 give a factor of 2.5, so 4 becomes 10. An originalScale of
     * 0 makes the factor infinite or NaN.
     */
    public static float[] scale(float[] values, float originalScale, float targetScale) {
        float factor = targetScale / originalScale;
        for (int i = 0; i < values.length; i++) {
            values[i] = values[i] * factor;
        }
        return values;
    }

    public static void reverse(float[] array) {
        int len1 = array.length - 1;
        int len2 = array.length / 2;
        for (int i = 0; i < len2; i++) {
            float b = array[i];
            array[i] = array[len1 - i];
            array[len1 - i] = b;
        }
    }

    /**
     * For each int, the value is shifted right by bits (only when bits is positive), masked, and
     * multiplied by targetScale / sourceScale. This is float division because targetScale is a
     * float. For example, 300 with bits 4, mask 15, sourceScale 15 and targetScale 1 gives 300 >>
     * 4 = 18, then 18 & 15 = 2, then about 0.133. The source array is left unchanged.
     */
    public static float[] extractScaled(int[] source, int bits, int mask, int sourceScale, float targetScale) {
        float factor = targetScale / sourceScale;
        float[] result = new float[source.length];
        for (int i = 0; i < source.length; i++) {
            int s = source[i];
            if (bits > 0) {
                // The >> shift keeps the sign, so a negative input shifts in ones that only the
                // mask can clear.
                s = s >> bits;
            }
            s = s & mask;
            result[i] = s * factor;
        }
        return result;
    }

    /** Decoder of hidden texts; the texts are blank, so it returns them as given. */
    public static String decode(Object text) {
        // toString is called directly on the argument, so null throws NullPointerException.
        return text.toString();
    }
}
