package unnamed;

/**
 * The record of the sheet entry of the workbook (BoundSheet) (0x0085), kept as its raw bytes: the
 * position of the sheet's stream (4 bytes), its visibility and kind (a byte each), and its name.
 */
public final class SheetRecord extends RawRecord implements Frame3 {
    public static final short TYPE_CODE = 0x0085;

    public SheetRecord(BinaryReader in) {
        super(in);
    }

    /** The name: its length (a byte), a byte with 1 for 16-bit characters, and the characters. */
    public String getSheetName() {
        byte[] data = getData();
        // Offset 6 comes after the 4-byte stream position and the two single bytes.
        int length = data[6] & 0xFF;
        // With bit 0 clear there is one byte per character; with it set there are two.
        if ((data[7] & 1) == 0) {
            return ByteStringCodec.decode(data, 8, length);
        }
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            // Each pair is low byte first: 0x41, 0x00 gives 'A'.
            chars[i] = (char) (data[8 + 2 * i] & 0xFF | (data[9 + 2 * i] & 0xFF) << 8);
        }
        return new String(chars);
    }
}
