/*
 * Record of type 197 that reads six unsigned 16-bit fields and a label string from a BinaryReader,
 * reports its byte size, writes the same fields back to a DataSink, and renders each field on its
 * own line. The read order in the constructor and the write order in writeTo must match, or a
 * written record would not read back the same.
 */
package unnamed;

public final class DataRecord extends Record2 {
    public static final short typeCode = 197;

    private int versionCode;
    private int flagsWord;
    private int offsetValue;
    private int sizeValue;
    private int countValue;
    private int checksumValue;
    private String label;

    public DataRecord(final BinaryReader rdr) {
        versionCode = rdr.readUShort();
        flagsWord = rdr.readUShort();
        offsetValue = rdr.readUShort();
        sizeValue = rdr.readUShort();
        countValue = rdr.readUShort();
        checksumValue = rdr.readUShort();
        label = rdr.readString();
    }

    @Override
    public short getTypeCode() {
        return typeCode;
    }

    @Override
    public int getSize() {
        // The six 2-byte fields account for the fixed 12 bytes, and the label adds whatever length
        // ByteStringCodec computes for it.
        return 12 + ByteStringCodec.encodedLength(label);
    }

    @Override
    public void writeTo(final DataSink sink) {
        // Fields go out in the same order the constructor read them with readUShort, followed by
        // the label.
        sink.writeValue(versionCode);
        sink.writeValue(flagsWord);
        sink.writeValue(offsetValue);
        sink.writeValue(sizeValue);
        sink.writeValue(countValue);
        sink.writeValue(checksumValue);
        ByteStringCodec.writeString(sink, label);
    }

    @Override
    public String toString() {
        final StringBuffer sb = new StringBuffer();
        sb.append(FileOpener.xorReverseChars(""));
        sb.append(Vector33.decode("")).append(Formatter3.formatInt(versionCode)).append("\n");
        sb.append(FileOpener.xorReverseChars("")).append(Formatter3.formatInt(flagsWord)).append("\n");
        sb.append(Vector33.decode("")).append(Formatter3.formatInt(offsetValue)).append("\n");
        sb.append(FileOpener.xorReverseChars("")).append(Formatter3.formatInt(sizeValue)).append("\n");
        sb.append(Vector33.decode("")).append(Formatter3.formatInt(countValue)).append("\n");
        sb.append(FileOpener.xorReverseChars("")).append(Formatter3.formatInt(checksumValue)).append("\n");
        sb.append(Vector33.decode(""));
        return sb.toString();
    }
}
