/*
 * Holds a record of two flag bytes with type code 0xC1, read from a BinaryReader, written back to
 * a DataSink as the same two bytes and printed as hex lines.
 */
package unnamed;

public final class ByteFlagsEntry extends Record2 {
    public static final short TYPE_CODE = 0xC1;
    private byte flagsHigh;
    private byte flagsLow;

    public ByteFlagsEntry(BinaryReader reader) {
        super();
        // An empty reader leaves both bytes at zero instead of failing, so such a record still
        // writes two zero bytes.
        if (reader.remaining() == 0) {
            return;
        }
        flagsHigh = reader.readByte();
        flagsLow = reader.readByte();
    }

    @Override
    public int getSize() {
        // Must match writeTo, which writes exactly these two bytes.
        return 2;
    }

    @Override
    public void writeTo(DataSink sink) {
        sink.writeByte(getFlagsHigh());
        sink.writeByte(getFlagsLow());
    }

    public byte getFlagsHigh() {
        return flagsHigh;
    }

    public byte getFlagsLow() {
        return flagsLow;
    }

    @Override
    public short getTypeCode() {
        return TYPE_CODE;
    }

    public void setFlagsHigh(byte flagsHigh) {
        this.flagsHigh = flagsHigh;
    }

    public void setFlagsLow(byte flagsLow) {
        this.flagsLow = flagsLow;
    }

    public ByteFlagsEntry() {
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append(SortableItem.decodeString(""));
        // Integer.toHexString widens the byte with its sign, so 0x80 prints as ffffff80 while 0x7F
        // prints as 7f.
        buffer.append(SecondOptionText.decodeString("")).append(Integer.toHexString(getFlagsHigh())).append("\n");
        buffer.append(SortableItem.decodeString("")).append(Integer.toHexString(getFlagsLow())).append("\n");
        buffer.append(SecondOptionText.decodeString(""));
        return buffer.toString();
    }
}
