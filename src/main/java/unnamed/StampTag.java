/*
 * Two-byte record with type code 19 holding one integer, read as an unsigned short and written as
 * a short. hashName derives a short from a string.
 */
package unnamed;

import com.drew.lang.Rational;

public final class StampTag extends Record2 {
    public static final short TYPE = 19;
    private int value;

    @Override
    public short getTypeCode() {
        return StampTag.TYPE;
    }

    public StampTag(BinaryReader reader) {
        this.value = reader.readUShort();
    }

    public StampTag(int signature) {
        this.value = signature;
    }

    /**
     * Uses the platform default charset, and an empty string gives 0. After the loop come a final
     * rotation, the length and a constant. For "A": 65 rotates to 130, xor 1 gives 131, xor 52811
     * gives 52936, and that is returned as -12600.
     */
    public static short hashName(String dataGroupName) {
        byte[] data = dataGroupName.getBytes();
        int result = 0;

        if (data.length > 0) {
            int i;
            // rotate left within 15 bits, then mix in the next byte from the end
            for (i = data.length; --i >= 0; result ^= data[i]) {
                result = (result << 1 & 32767) | (result >> 14 & 1);
            }

            result = (result << 1 & 32767) | (result >> 14 & 1);
            result ^= data.length;
            result ^= 52811;
        }

        return (short) result;
    }

    @Override
    public void writeTo(DataSink rec) {
        rec.writeShort(this.value);
    }

    @Override
    public int getSize() {
        return 2;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append(PropertyHandler.decryptString(""));
        buffer.append(Rational.F("")).append(Formatter3.format(this.value)).append(
                "\n");
        buffer.append(PropertyHandler.decryptString(""));
        return buffer.toString();
    }

    @Override
    public Object clone() {
        return new StampTag(this.value);
    }

    public void setValue(int val) {
        this.value = val;
    }

    public int getValue() {
        return this.value;
    }
}
