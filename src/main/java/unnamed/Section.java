package unnamed;

/**
 * A record telling how many sheets the references of a workbook point into, and which workbook
 * holds them (SupBook, 0x01AE): this workbook itself, add-in functions, or another workbook named
 * by its address with the names of its sheets.
 */
public class Section extends Record2 {
    public static final short TYPE_CODE = 0x01AE;

    /** The mark of the references into this workbook. */
    private static final int INTERNAL_REFERENCES = 0x0401;
    /** The mark of the references to add-in functions. */
    private static final int ADD_IN_FUNCTIONS = 0x3A01;

    private final short sheetCount;
    /** The address of the other workbook, or null. */
    private final String url;
    /** The sheets of the other workbook, or null. */
    private final String[] sheetNames;
    private final boolean addInFunctions;

    /**
     * Used by valueOf: the references into this workbook, with no address and no sheet names.
     */
    private Section(short sheetCount) {
        this.sheetCount = sheetCount;
        this.url = null;
        this.sheetNames = null;
        this.addInFunctions = false;
    }

    public Section(BinaryReader in) {
        // Taken before anything is read, so it is the length of the whole record.
        int length = in.remaining();
        sheetCount = in.readShort();
        // More than 4 bytes means another workbook. Exactly 4 hold only the count and a mark.
        if (length > 4) {
            url = in.readString();
            // The sheet count sizes the array: one name follows the address for each sheet.
            sheetNames = new String[sheetCount];
            for (int i = 0; i < sheetNames.length; i++) {
                sheetNames[i] = in.readString();
            }
            addInFunctions = false;
        } else {
            url = null;
            sheetNames = null;
            // Any mark other than the add-in one is read as references into this workbook.
            addInFunctions = in.readUShort() == ADD_IN_FUNCTIONS;
        }
    }

    public static Section valueOf(short sheetCount) {
        return new Section(sheetCount);
    }

    /** Whether the references point into another workbook, which has an address and sheet names. */
    public boolean hasStrings() {
        return sheetNames != null;
    }

    /** Whether the references point into this workbook. */
    public boolean isSelectable() {
        return sheetNames == null && !addInFunctions;
    }

    /**
     * The address of the other workbook. Its first character tells how the address is written
     * (encoded, or the same volume): it is left out.
     */
    public String getName() {
        // A first character of value 2 or less is the mark of how the address is written, so it is
        // dropped.
        if (url.length() > 0 && url.charAt(0) <= 2) {
            return url.substring(1);
        }
        return url;
    }

    /** The names of the sheets of the other workbook. */
    public String[] getStrings() {
        // A copy, so callers cannot change the record's own array.
        return (String[]) sheetNames.clone();
    }

    @Override
    public short getTypeCode() {
        return TYPE_CODE;
    }

    @Override
    public int getSize() {
        if (sheetNames == null) {
            // The sheet count and the mark, 2 bytes each.
            return 4;
        }
        // The 2 bytes of the sheet count, then the address and each sheet name as encoded.
        int size = 2 + ByteStringCodec.encodedLength(url);
        for (int i = 0; i < sheetNames.length; i++) {
            size += ByteStringCodec.encodedLength(sheetNames[i]);
        }
        return size;
    }

    @Override
    public void writeTo(DataSink out) {
        out.writeShort(sheetCount);
        if (sheetNames == null) {
            // Writes the same 4-byte form that the reader takes when the length is at most 4.
            out.writeShort(addInFunctions ? ADD_IN_FUNCTIONS : INTERNAL_REFERENCES);
            return;
        }
        ByteStringCodec.writeString(out, url);
        for (int i = 0; i < sheetNames.length; i++) {
            ByteStringCodec.writeString(out, sheetNames[i]);
        }
    }
}
