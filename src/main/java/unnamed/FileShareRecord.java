package unnamed;

/**
 * A name defined in another workbook (or an add-in function) that the formulas of this workbook
 * use (ExternName, 0x0023). It follows the record of its workbook ({@link Section}); {@link RecordFactory}
 * reads it.
 */
public final class FileShareRecord extends Record2 {
    public static final short TYPE_CODE = 0x0023;

    private final short options;
    /** The index of the sheet the name belongs to in its workbook (0 for the whole book). */
    private final int index;
    private final short reserved;
    private final String name;
    /** What follows the name: the formula of the name, kept as read. */
    private final byte[] rest;

    public FileShareRecord(BinaryReader in) {
        // Layout: options, sheet index and reserved (2 bytes each), a 1-byte name length, then a
        // flag byte whose bit 0 marks 2-byte characters.
        options = in.readShort();
        index = in.readUShort();
        reserved = in.readShort();
        // One byte, so a name read here has at most 255 characters.
        int length = in.readUnsignedByte();
        boolean wide = (in.readByte() & 1) != 0;
        name = wide ? in.readUnicodeString(length) : in.readCompressedString(length);
        // Everything after the name up to the record's end.
        rest = in.readRemainder();
    }

    public String getName() {
        return name;
    }

    public int getIndex() {
        return index;
    }

    @Override
    public short getTypeCode() {
        return TYPE_CODE;
    }

    @Override
    public int getSize() {
        // 8 is the fixed part (2+2+2+1+1). Example: narrow name "abc" and 4 rest bytes give 8+3+4
        // = 15.
        return 8 + name.length() * (ByteStringCodec.isWide(name) ? 2 : 1) + rest.length;
    }

    @Override
    public void writeTo(DataSink out) {
        // Width comes from the name's characters, not from the flag read, so writeTo and getSize
        // always agree on it.
        boolean wide = ByteStringCodec.isWide(name);
        out.writeShort(options);
        out.writeShort(index);
        out.writeShort(reserved);
        out.writeByte(name.length());
        out.writeByte(wide ? 1 : 0);
        if (wide) {
            ByteStringCodec.writeString(name, out);
        } else {
            ByteStringCodec.writeChars(name, out);
        }
        out.write(rest);
    }
}
