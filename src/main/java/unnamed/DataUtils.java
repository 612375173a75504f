package unnamed;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Collection;
import java.util.Date;

/**
 * Useful functions for basic Data operations (not using DataInput / DataOutput /
 * other stuff)
 */
public class DataUtils {
    
    /**
     * Number of milliseconds between midnight, January 1, 1601, and the Epoch,
     * January 1, 1970, not allowing for leap seconds
     */
    public static final long FILETIME_EPOCH_OFFSET = 11644473600000L;
    
    /**
     * Returns a correctly sized array based on the size of the array to be
     * padded, padding to a multiple of 4 bytes
     */
    public static byte[] padToFourBytes(byte[] input) {
        // pad data to multiple of 4
        int padding = input.length % 4;
        byte[] result;
        if (padding == 0) {
            result = input;
        } else {
            padding = 4 - padding;
            result = new byte[input.length + padding];
            System.arraycopy(input, 0, result, 0, input.length);
        }
        return result;
    }
    
    public static byte[] concat(byte[][] input) {
        // Figure out size of output array
        int total = 0;
        int i;
        for (i = 0; i < input.length; i++) {
            total += input[i].length;
        }
        byte[] result = new byte[total];
        int pos = 0;
        for (i = 0; i < input.length; i++) {
            byte[] part = input[i];
            for (int j = 0; j < part.length; j++) {
                result[pos++] = part[j];
            }
        }
        return result;
    }
    
    /**
     * Returns whether the arrays are equal
     */
    public static boolean arraysEqual(byte[] array, byte[] array2) {
        if (array.length != array2.length) {
            return false;
        }
        for (int i = 0; i < array.length; i++) {
            if (array[i] != array2[i]) {
                return false;
            }
        }
        return true;
    }
    
    /**
     * Create a new array with the source values copied from the source start.
     */
    public static byte[] copyOfRange(byte[] source, int start, int count) {
        byte[] result = new byte[count];
        copyBytes(source, start, count, result, 0);
        return result;
    }
    
    /**
     * Copy count bytes FROM source[sourceStart] TO target[targetStart].
     *
     * @throws ArrayIndexOutOfBoundsException if either source or
     *                                        target runs out of bounds
     */
    public static void copyBytes(byte[] sourceBytes, int sourceStart, int count,
                                 byte[] targetBytes, int targetStart) {
        for (int i = 0; i < count; i++) {
            byte value = sourceBytes[sourceStart + i];
            targetBytes[targetStart + i] = value;
        }
    }
    
    /**
     * Conversion to java.util.Date
     *
     * @param high High 32 bits of 64 bit FILETIME
     * @param low  Low 32 bits of 64 bit FILETIME
     * @return corresponding <code>Date</code>
     */
    public static Date toDate(int high, int low) {
        long fileTime = ((long) high << 32) | (low & 0xFFFFFFFFL);
        return fileTimeToDate(fileTime);
    }
    
    /**
     * Method fileTimeToDate
     *
     * @param fileTimeVal a 64-bit Windows FILETIME stored as a long
     * @return the Date
     */
    public static Date fileTimeToDate(long fileTimeVal) {
        //  ticks are in 100-nanoseconds since January 1, 1601
        //  move into milliseconds
        long millis = fileTimeVal / 10000L;
        // subtract out the 1601 to 1970 epoch delta
        millis -= FILETIME_EPOCH_OFFSET;
        return new Date(millis);
    }
    
    /**
     * Convert a Date to a 64-bit Windows FILETIME
     *
     * @param date to be converted
     * @return the date expressed as a Windows FILETIME
     */
    public static long toFileTime(Date date) {
        //  add the 1601 to 1970 epoch delta
        long millis = date.getTime();
        millis += FILETIME_EPOCH_OFFSET;
        // multiply up into 100-nanosecond ticks
        return millis * 10000L;
    }
    
    public static boolean sameElements(Object[] first, Object[] second) {
        first = (Object[]) first.clone();
        second = (Object[]) second.clone();
        return first.length == second.length && containsAllElements(first, second);
    }
    
    public static boolean sameCollectionElements(Collection<?> first, Collection<?> second) {
        Object[] firstArray = first.toArray();
        Object[] secondArray = second.toArray();
        return firstArray.length == secondArray.length && containsAllElements(firstArray, secondArray);
    }
    
    /**
     * Convert string to character array, and pad so length divisible by 4
     */
    public static char[] toPaddedCharArray(String text) {
        char[] chars = text.toCharArray();
        chars = padToFourChars(chars);
        return chars;
    }
    
    /**
     * Returns a correctly sized array based on the size of the array to be
     * padded, padding to a multiple of 4 chars
     */
    public static char[] padToFourChars(char[] input) {
        // pad data to multiple of 4
        int padding = input.length % 4;
        char[] result;
        if (padding == 0) {
            result = input;
        } else {
            padding = 4 - padding;
            result = new char[input.length + padding];
            System.arraycopy(input, 0, result, 0, input.length);
        }
        return result;
    }
    
    /**
     * Helper method to turn a throwable into a string
     */
    public static String stackTraceToString(Throwable throwable) {
        StringWriter stringWriter = new StringWriter();
        PrintWriter printWriter = new PrintWriter(stringWriter);
        throwable.printStackTrace(printWriter);
        printWriter.close();
        
        try {
            stringWriter.close();
            return stringWriter.toString();
        } catch (IOException e) {
            StringBuffer buffer = new StringBuffer(throwable.getMessage());
            buffer.append("\n");
            buffer.append(SortedProperties.decodeValue(""));
            buffer.append(e.getMessage());
            return buffer.toString();
        }
    }
    
    // matched entries of the second array are cleared so each is used once
    private static boolean containsAllElements(Object[] first, Object[] second) {
        for (int i = 0; i < first.length; i++) {
            Object element = first[i];
            boolean found = false;
            
            for (int j = 0; !found && j < second.length; j++) {
                Object candidate = second[j];
                if (element.equals(candidate)) {
                    found = true;
                    second[j] = null;
                }
            }
            
            if (!found) {
                return false;
            }
        }
        
        return true;
    }
    
    public static String decodeXorString(Object encoded) {
        int spare = 1 << 3 ^ 3;
        String s = (String) encoded;
        int len = s.length();
        char[] chars = new char[len];
        int secondKey = (3 ^ 5) << 3 ^ 5;
        int firstKey = (2 ^ 5) << 4 ^ 5 << 1;
        
        // walks backwards from the last char, alternating the two keys
        for (int i = len - 1; i >= 0; i--) {
            chars[i] = (char) (s.charAt(i) ^ firstKey);
            if (--i < 0) {
                break;
            }
            chars[i] = (char) (s.charAt(i) ^ secondKey);
        }
        
        return new String(chars);
    }
}
