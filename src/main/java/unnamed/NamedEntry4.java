/*
 * Reads, sizes and writes a record with type code 0xB1: four 16-bit values, then either the length
 * marker 65535 for no string, or a length, a flag byte and the characters.
 */
package unnamed;

/**
 * Record of four 16-bit values and an optional string.
 *
 */
public final class NamedEntry4 extends Record2 {
    public static final short TYPE_CODE = 0xB1;
    private static final int BASE_SIZE = 10;
    private static final int NO_STRING_LENGTH = 65535;
    private int first;
    private int second;
    private int third;
    private int fourth;
    private String text;

    public NamedEntry4(BinaryReader reader) {
        super();
        first = reader.readShort();
        second = reader.readShort();
        third = reader.readShort();
        fourth = reader.readShort();
        // A length of 65535 marks a record without text, so text stays null and no flag byte
        // follows.
        int stringLength = reader.readUShort();
        if (stringLength != NO_STRING_LENGTH) {
            int stringType = reader.readByte();
            // Bit 0 of the flag byte chooses two bytes per character when set and one byte per
            // character when clear.
            if ((stringType & 1) != 0) {
                text = reader.readUnicodeString(stringLength);
            } else {
                text = reader.readCompressedString(stringLength);
            }
        }
    }

    @Override
    public int getSize() {
        if (text == null) {
            return BASE_SIZE;
        } else {
            // BASE_SIZE counts the four shorts plus the two-byte length; a string adds the flag
            // byte and its characters, so "abc" takes 1 + 10 + 3 = 14 bytes, or 17 when
            // ByteStringCodec.isWide reports it wide.
            return 1 + BASE_SIZE + (text.length() * (ByteStringCodec.isWide(text) ? 2 : 1));
        }
    }

    @Override
    public short getTypeCode() {
        return TYPE_CODE;
    }

    @Override
    public void writeTo(DataSink sink) {
        sink.writeShort(first);
        sink.writeShort(second);
        sink.writeShort(third);
        sink.writeShort(fourth);

        if (text != null) {
            ByteStringCodec.writeString(sink, text);
        } else {
            // Writes the 65535 marker that the constructor treats as no text.
            sink.writeShort(65535);
        }
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append(MouseUtil.decodeString(""));
        buffer.append(solvazo.photo.TimelapseSettings.decode("")).append(Formatter3.format(first)).append('\n');
        buffer.append(MouseUtil.decodeString("")).append(Formatter3.format(second)).append('\n');
        buffer.append(solvazo.photo.TimelapseSettings.decode("")).append(Formatter3.format(third)).append('\n');
        buffer.append(MouseUtil.decodeString("")).append(Formatter3.format(fourth)).append('\n');
        buffer.append(solvazo.photo.TimelapseSettings.decode("")).append(text).append('\n');
        buffer.append(MouseUtil.decodeString(""));
        return buffer.toString();
    }


}
