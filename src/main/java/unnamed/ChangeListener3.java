package unnamed;

/**
 * The record of the comment of a defined name (0x0894): the name it belongs to and the comment.
 * The callers read the name as {@link #getName()} (and as {@link #beforeChange()}, before they
 * rename it) and set it with {@link #onRename}; the comment is {@link #getCurrentText()} and is set
 * with {@link #onTextChanged}.
 */
public final class ChangeListener3 extends Record2 {
    public static final short TYPE_CODE = 0x0894;

    private final short recordType;
    private final short flags;
    private final long reserved;
    private String name;
    private String comment;

    public ChangeListener3(BinaryReader in) {
        recordType = in.readShort();
        flags = in.readShort();
        reserved = in.readLong();
        int nameLength = in.readUShort();
        int commentLength = in.readUShort();
        // Both lengths come before both texts, so the texts are read in the order name, comment.
        name = readText(in, nameLength);
        comment = readText(in, commentLength);
    }

    private static String readText(BinaryReader in, int length) {
        // Bit 0 of the byte before each text tells 16-bit characters from 8-bit ones.
        boolean wide = (in.readByte() & 1) != 0;
        return wide ? in.readUnicodeString(length) : in.readCompressedString(length);
    }

    private static void writeText(DataSink out, String text) {
        boolean wide = ByteStringCodec.isWide(text);
        out.writeByte(wide ? 1 : 0);
        if (wide) {
            ByteStringCodec.writeString(text, out);
        } else {
            ByteStringCodec.writeChars(text, out);
        }
    }

    public String getName() {
        return name;
    }

    /** The name, as it stands before a change. */
    public String beforeChange() {
        return name;
    }

    public void onRename(String name) {
        this.name = name;
    }

    public String getCurrentText() {
        return comment;
    }

    public void onTextChanged(String comment) {
        this.comment = comment;
    }

    @Override
    public short getTypeCode() {
        return TYPE_CODE;
    }

    @Override
    public int getSize() {
        // 18 bytes are 2 + 2 + 8 + 2 + 2 plus one flag byte per text: name "Tax" with an empty
        // comment gives 21.
        return 18 + name.length() * (ByteStringCodec.isWide(name) ? 2 : 1)
                + comment.length() * (ByteStringCodec.isWide(comment) ? 2 : 1);
    }

    @Override
    public void writeTo(DataSink out) {
        out.writeShort(recordType);
        out.writeShort(flags);
        out.writeLong(reserved);
        // Lengths are written in characters, not bytes, mirroring the constructor.
        out.writeShort(name.length());
        out.writeShort(comment.length());
        // Written in the order the constructor reads.
        writeText(out, name);
        writeText(out, comment);
    }
}
