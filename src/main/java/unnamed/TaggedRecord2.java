/*
 * A tagged item holding one int value that can be written into a byte array and printed with its
 * code, tag, alignment, endianness and value. equals requires the same value and tag, and hashCode
 * uses the value alone, so equal records always hash alike.
 */
package unnamed;

public class TaggedRecord2 extends SortableItem {

    public int value;

    public int getValue() {
        return value;
    }

    @Override
    public String toString() {
        // Decoded separators alternate between the fields; the value appears twice, once raw and
        // once passed through Formatter3.
        return IntervalDistribution.xorStringChars("") + getCode()
                + LiteralsC.decode((Object) "") + Formatter3.format(getTag())
                + IntervalDistribution.xorStringChars("") + CodeTable.getText(getCode())
                + LiteralsC.decode((Object) "") + getAlignment()
                + IntervalDistribution.xorStringChars("") + getEndianness()
                + LiteralsC.decode((Object) "") + value
                + IntervalDistribution.xorStringChars("") + Formatter3.format(value)
                + LiteralsC.decode((Object) "");
    }

    /**
     * Returns 0 without reading the array or changing the record.
     */
    @Override
    public int readFrom(byte[] cql3_data, int cql3_offset) {
        return 0;
    }

    @Override
    public int hashCode() {
        return value;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if ((obj instanceof TaggedRecord2) == false) {
            return false;
        }
        TaggedRecord2 other = ((TaggedRecord2) obj);
        if (value != other.value) {
            return false;
        }
        if (getTag() != ((TaggedRecord2) obj).getTag()) {
            return false;
        }

        return true;
    }

    public TaggedRecord2(short tag, int value) {
        super(tag);
        this.value = value;
    }

    public TaggedRecord2(short tag, boolean alignment, boolean endianness,
                         int value) {
        super(tag, alignment, endianness);
        this.value = value;
    }

    /**
     * Writes the tag at the offset and the value two bytes later, then reports 6 bytes written so
     * the caller can advance. For example, offset 10 puts the tag at 10 and the value from 12, and
     * the next record starts at 16.
     */
    @Override
    public int writeTo(byte[] cql3_data, int cql3_offset) {
        ArrayUtil.write(cql3_data, cql3_offset, getTag());
        ArrayUtil.write(cql3_data, (cql3_offset + 2), value);
        return 6;
    }
}
