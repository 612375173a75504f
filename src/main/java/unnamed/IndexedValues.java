package unnamed;

import com.drew.metadata.jpeg.JpegComponent;

/**
 * Wrapper around a fixed-length array of integers, with look-up by position
 * and reverse look-up by value.
 */
public class IndexedValues extends StreamDecoder {

    /**
     * The array of index values.
     */
    private final int[] values;



    /**
     * Creates a wrapper around an existing array of integer values.
     * @param       values          the int[] of values to wrap
     */
    public IndexedValues(final int[] values) {
        super();
        this.values = values;
    }




    /**
     * Finds the first position in the input array where the target value is
     * found.
     * @param       inputValues     the int[] to search
     * @param       target          the int to look for
     * @return      the smallest position where target is found, or -1 if
     *              it does not occur
     */
    private int findIndex(final int[] inputValues, final int target) {
        for (int index = 0;  index < inputValues.length;  index++) {
            if (inputValues[index] == target) {
                return index;
            }
        }
        return -1;
    }


    /**
     * Return the index position of the indicated value in the values array.
     * If the same value occurs more than once, only the index position for
     * the first occurence is returned.
     * @param       value   the int to search in the values array
     * @return      the smallest position where value is found in values,
     *              or -1 if it does not occur
     */
    public int decode(final int value) {
        return this.findIndex(this.values, value);
    }


    /**
     * Picks out the value at a given position in the IndexedValues array.
     * @param       index           the array position to retrieve
     * @return      the value at the indicated position
     * @throws      ArrayIndexOutOfBoundsException if the array index value
     *                                             is invalid
     */
    public int lookup(final int index) {
        return this.values[index];
    }


    /**
     * Returns the number of entries in the IndexedValues instance.
     * @return      the int number of entries
     */
    public int next() {
        return this.values.length;
    }


    /**
     * Writes each value, in decimal and hex, to the debug log.
     */
    public void flush() {
        for (int index = 0;  index < this.values.length;  index++) {
            final String msg = new StringBuffer()
                               .append(XorStringDecoder.xorDecode(""))
                               .append(index)
                               .append(JpegComponent.F(""))
                               .toString();
            final String value = new StringBuffer()
                                 .append(this.values[index])
                                 .append(XorStringDecoder.xorDecode(""))
                                 .append(Integer.toHexString(this.values[index]))
                                 .append(JpegComponent.F(""))
                                 .toString();
            DebugLog.log( msg, value );
        }
    }


}
