package unnamed;

/**
 * The record of a defined name (0x0018): the name, the sheet it belongs to (its sheet number,
 * counted from 1; 0 for the whole workbook), its options and the formula it stands for.
 * <p>
 * The callers read the name as {@link #getText()} or {@link #getName()} and set it with
 * {@link #setName}; the sheet number is {@link #getOrdinal()} or {@link #getTagId()} and is set with
 * {@link #setIndex}; the description text is set with {@link #setText} and read as
 * {@link #getDefaultName()}; the option of a function name is {@link #isEmpty()} and is set with
 * {@link #setSelected}.
 */
public final class OptionItem2 extends Record2 {
    public static final short TYPE_CODE = 0x0018;

    /** The option of a name that stands for a function or command. */
    private static final int FUNCTION = 0x0002;
    /** The option of a built-in name, whose one character is its code. */
    private static final int BUILT_IN = 0x0020;

    private short options;
    private byte shortcut;
    private int externIndex;
    private int sheetNumber;
    private String name;
    private ItemTable formula;
    /** The data of the formula past its tokens, kept as read. */
    private byte[] formulaData;
    private String menuText;
    private String descriptionText;
    private String helpText;
    private String statusText;

    public OptionItem2(BinaryReader in) {
        options = in.readShort();
        shortcut = in.readByte();
        int nameLength = in.readUnsignedByte();
        int formulaSize = in.readUShort();
        externIndex = in.readUShort();
        sheetNumber = in.readUShort();
        int menuLength = in.readUnsignedByte();
        int descriptionLength = in.readUnsignedByte();
        int helpLength = in.readUnsignedByte();
        int statusLength = in.readUnsignedByte();
        // Only the low bit of the flag byte selects two-byte characters for the name.
        boolean wide = (in.readByte() & 1) != 0;
        name = wide ? in.readUnicodeString(nameLength) : in.readCompressedString(nameLength);
        formula = ItemTable.readItems(formulaSize, in);
        // Whatever lies between the tokens and the four texts is kept and written back after the
        // tokens. With 20 bytes left and texts of 3 + 0 + 0 + 2, 15 bytes are kept.
        formulaData = new byte[in.remaining() - (menuLength + descriptionLength + helpLength + statusLength)];
        in.readFully(formulaData);
        // The four texts are always read as one-byte strings, whatever the flag says.
        menuText = in.readCompressedString(menuLength);
        descriptionText = in.readCompressedString(descriptionLength);
        helpText = in.readCompressedString(helpLength);
        statusText = in.readCompressedString(statusLength);
    }

    public String getName() {
        return name;
    }

    public String getText() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /** The sheet number: the sheet's index plus 1, or 0 for a name of the whole workbook. */
    public int getOrdinal() {
        return sheetNumber;
    }

    @Override
    public short getTagId() {
        // The cast to short turns sheet numbers above 32767 negative.
        return (short) sheetNumber;
    }

    public void setIndex(int sheetNumber) {
        this.sheetNumber = sheetNumber;
    }

    /** The code of a built-in name, or 0. */
    public byte getKind() {
        // An empty built-in name gives 0 rather than failing on charAt.
        if ((options & BUILT_IN) == 0 || name.length() == 0) {
            return 0;
        }
        return (byte) name.charAt(0);
    }

    public boolean isEmpty() {
        return (options & FUNCTION) != 0;
    }

    public void setSelected(boolean function) {
        // Only the function bit changes; all other option bits stay as they are.
        options = (short) (function ? options | FUNCTION : options & ~FUNCTION);
    }

    public void setText(String descriptionText) {
        this.descriptionText = descriptionText;
    }

    public String getDefaultName() {
        return descriptionText;
    }

    /** The tokens of the formula. */
    public Item[] getItems() {
        return formula.getItems();
    }

    public void setItems(Item[] items) {
        formula = ItemTable.fromItems(items);
        // New tokens drop the data kept past the old ones.
        formulaData = new byte[0];
    }

    /**
     * The reference to external sheets ({@link IndexMap}) that the formula's first token points into,
     * where it is a reference to a cell or an area of another sheet; else 0.
     */
    public int getSelectedIndex() {
        Item[] items = getItems();
        if (items.length == 0) {
            return 0;
        }
        if (items[0] instanceof RefItem) {
            // Negative extern indexes count as 0.
            return Math.max(((RefItem) items[0]).getExternIndex(), 0);
        }
        if (items[0] instanceof AreaItem) {
            return Math.max(((AreaItem) items[0]).getExternIndex(), 0);
        }
        return 0;
    }

    @Override
    public short getTypeCode() {
        return TYPE_CODE;
    }

    @Override
    public int getSize() {
        // This must match writeTo. The header is 2+1+1+2+2+2+1+1+1+1+1 = 15 bytes. After it come
        // the name at 1 or 2 bytes per character, the formula tokens, the kept data, and one byte
        // per text character.
        return 15 + name.length() * (ByteStringCodec.isWide(name) ? 2 : 1) + formula.getByteLength()
                + formulaData.length + menuText.length() + descriptionText.length() + helpText.length()
                + statusText.length();
    }

    @Override
    public void writeTo(DataSink out) {
        boolean wide = ByteStringCodec.isWide(name);
        out.writeShort(options);
        out.writeByte(shortcut);
        // Each length is a single byte, so names and texts must stay within 255 characters.
        out.writeByte(name.length());
        // The formula size comes from the tokens alone, as the reader used it for readItems; the
        // kept data is not counted.
        out.writeShort(formula.getByteLength());
        out.writeShort(externIndex);
        out.writeShort(sheetNumber);
        out.writeByte(menuText.length());
        out.writeByte(descriptionText.length());
        out.writeByte(helpText.length());
        out.writeByte(statusText.length());
        out.writeByte(wide ? 1 : 0);
        if (wide) {
            ByteStringCodec.writeString(name, out);
        } else {
            ByteStringCodec.writeChars(name, out);
        }
        formula.writeTo(out);
        out.write(formulaData);
        ByteStringCodec.writeChars(menuText, out);
        ByteStringCodec.writeChars(descriptionText, out);
        ByteStringCodec.writeChars(helpText, out);
        ByteStringCodec.writeChars(statusText, out);
    }
}
