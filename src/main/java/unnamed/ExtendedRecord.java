/*
 * Record of type 446 that packs several small fields and booleans into one int of flags and holds
 * four text items, two item tables and a Header. One constructor builds it from typed arguments,
 * merging each value into flags through a Token mask; the other reads every field from a
 * BinaryReader. The reader constructor, getSize and writeTo must agree on field order and widths
 * for a record to survive a write and read. toString renders the flags in hex, the four texts,
 * both tables and the header's rectangles.
 */
package unnamed;

public final class ExtendedRecord extends Record2 {

    public static final short TYPE_CODE = 446;

    /**
     * Bit masks over flags: low nibble 0x0F, subtype 0x70, enabled 0x80, visible 0x100, locked
     * 0x200, indexed 0x40000, resolved 0x80000, range 0x700000; multi-bit fields go in with merge
     * and come out with extract, single bits with setOrClear and anySet.
     */
    private static final Token subtypeMask;
    private static final Token lowNibbleMask = new Token(0x0F);
    private static final Token visibleMask;
    private static final Token lockedMask;
    private static final Token enabledMask;
    private static final Token indexMask;
    private static final Token resolvedMask;
    private static final Token rangeMask;

    /**
     * Used in place of any null or empty text given to the typed constructor.
     */
    private static final Item2 defaultText = new Item2(JpegSplitter.xorDecode(""));

    static {
        subtypeMask = new Token(0x70);
        enabledMask = new Token(0x0080);
        visibleMask = new Token(0x0100);
        lockedMask = new Token(0x0200);
        indexMask = new Token(0x04_0000);
        resolvedMask = new Token(0x08_0000);
        rangeMask = new Token(0x70_0000);
    }

    private int flags;
    private Item2 titleText;
    private Item2 authorText;
    private Item2 descriptionText;
    private Item2 commentText;
    private ItemTable primaryTable;
    /**
     * Written between the primary table's length and its items; the reader constructor replaces
     * this default with the stored value, the typed constructor keeps it.
     */
    private short flagsWord = (short)0x3FE0;
    private ItemTable secondaryTable;
    private short extraWord = (short)0;
    private Header header;

    private static Item2 readString(final BinaryReader rdr) {
        return new Item2(rdr);
    }

    private static void writeString(final Item2 string, final DataSink sink) {
        ByteStringCodec.writeString(sink, string.getText());
    }

    private static int sizeOfString(final Item2 string) {
        final String s = string.getText();
        // Counts 3 fixed bytes plus 2 bytes per char when ByteStringCodec.isWide says so, else 1;
        // for example a non-wide "abc" gives 3 + 3 = 6.
        return 3 + (s.length() * (ByteStringCodec.isWide(s) ? 2 : 1));
    }

    private static Item2 fromString(final String s) {
        // Null or empty input yields the shared defaultText item, so the text fields are never
        // null after the typed constructor.
        return (s == null || s.length() < 1) ? defaultText : new Item2(s);
    }

    private static String toDisplayString(final Item2 string) {
        final String s = string.getText();
        // A text made of a single NUL char is displayed as a decoded fixed text instead.
        return (s.length() == 1 && s.charAt(0) == '\0') ? JpegSplitter.xorDecode("") : s;
    }

    public ExtendedRecord(final int lowNibble, final int range, final int subtype, final boolean visible, final boolean locked, final boolean enabled, final boolean indexed,
                          final String title, final String description, final boolean resolved, final String author, final String comment, final Item[] primaryItems, final Item[] secondaryItems,
                          final Header header) {

        // Starts from 0 so only the given values contribute; each later step merges or sets bits
        // in the running flags.
        final int flags = ExtendedRecord.lowNibbleMask.merge(0, lowNibble);
        this.flags = ExtendedRecord.rangeMask.merge(flags, range);
        this.flags = ExtendedRecord.subtypeMask.merge(this.flags, subtype);
        this.flags = ExtendedRecord.visibleMask.setOrClear(this.flags, visible);
        this.flags = ExtendedRecord.lockedMask.setOrClear(this.flags, locked);
        this.flags = ExtendedRecord.enabledMask.setOrClear(this.flags, enabled);
        this.flags = ExtendedRecord.indexMask.setOrClear(this.flags, indexed);
        this.flags = ExtendedRecord.resolvedMask.setOrClear(this.flags, resolved);

        titleText = ExtendedRecord.fromString(title);
        descriptionText = ExtendedRecord.fromString(description);
        authorText = ExtendedRecord.fromString(author);
        commentText = ExtendedRecord.fromString(comment);

        primaryTable = ItemTable.fromItems(primaryItems);
        secondaryTable = ItemTable.fromItems(secondaryItems);
        this.header = header;
    }

    /**
     * Reads in exactly the order writeTo emits: the flags int, the texts as title, author,
     * description, comment, then for each table an unsigned 16-bit size, a 16-bit word and the
     * items, and finally the Header.
     */
    public ExtendedRecord(final BinaryReader rdr) {
        flags = rdr.readInt();
        titleText = ExtendedRecord.readString(rdr);
        authorText = ExtendedRecord.readString(rdr);
        descriptionText = ExtendedRecord.readString(rdr);
        commentText = ExtendedRecord.readString(rdr);
        final int tableSize1 = rdr.readUShort();
        flagsWord = rdr.readShort();
        primaryTable = ItemTable.readItems(tableSize1, rdr);
        final int tableSize2 = rdr.readUShort();
        extraWord = rdr.readShort();
        secondaryTable = ItemTable.readItems(tableSize2, rdr);
        header = new Header(rdr);
    }

    @Override
    public short getTypeCode() {
        return TYPE_CODE;
    }

    @Override
    public int getSize() {
        // 12 fixed bytes: the 4-byte flags int plus, for each table, a 2-byte length and a 2-byte
        // word, matching the readInt, readUShort and readShort widths of the reader constructor.
        int size = 12;
        size += ExtendedRecord.sizeOfString(titleText);
        size += ExtendedRecord.sizeOfString(authorText);
        size += ExtendedRecord.sizeOfString(descriptionText);
        size += ExtendedRecord.sizeOfString(commentText);
        size += primaryTable.getByteLength();
        size += secondaryTable.getByteLength();
        size += header.getByteSize();
        return size;
    }

    @Override
    public void writeTo(final DataSink sink) {
        sink.writeInt(flags);
        ExtendedRecord.writeString(titleText, sink);
        ExtendedRecord.writeString(authorText, sink);
        ExtendedRecord.writeString(descriptionText, sink);
        ExtendedRecord.writeString(commentText, sink);
        // The table's byte length goes out here and comes back as the size the reader constructor
        // passes to readItems.
        sink.writeValue(primaryTable.getByteLength());
        sink.writeValue(flagsWord);
        primaryTable.writeTo(sink);
        sink.writeValue(secondaryTable.getByteLength());
        sink.writeValue(extraWord);
        secondaryTable.writeTo(sink);
        header.writeTo(sink);
    }

    private static void appendTable(final StringBuffer string, final String title, final ItemTable table) {
        string.append(title);
        // A null table prints a marker text and no items.
        if (table == null) {
            string.append(StringsB.decode(""));
            return;
        }
        final Item[] items = table.getItems();
        string.append('\n');
        for (int i = 0; i < items.length; ++i) {
            string.append('\t').append(items[i].toString()).append('\n');
        }
    }

    @Override
    public String toString() {
        final StringBuffer string = new StringBuffer();
        string.append(StringsB.decode(""));
        string.append(JpegSplitter.xorDecode("")).append(Integer.toHexString(flags));

        string.append(StringsB.decode("")).append(ExtendedRecord.toDisplayString(titleText));
        string.append(JpegSplitter.xorDecode("")).append(ExtendedRecord.toDisplayString(authorText));
        string.append(StringsB.decode("")).append(ExtendedRecord.toDisplayString(descriptionText));
        string.append(JpegSplitter.xorDecode("")).append(ExtendedRecord.toDisplayString(commentText));
        string.append("\n");

        ExtendedRecord.appendTable(string, StringsB.decode(""), primaryTable);
        ExtendedRecord.appendTable(string, JpegSplitter.xorDecode(""), secondaryTable);

        string.append(StringsB.decode(""));
        // Each rectangle prints as (minX,maxX,minY,maxY), with a separator text before every
        // rectangle but the first.
        for (int i = 0, size = header.size(); i < size; ++i) {
            if (i > 0) {
                string.append(JpegSplitter.xorDecode(""));
            }
            final Rectangle2 r = header.getRectangle(i);
            string.append('(').append(r.getMinX()).append(',').append(r.getMaxX());
            string.append(',').append(r.getMinY()).append(',').append(r.getMaxY()).append(')');
        }
        string.append("\n");

        string.append(StringsB.decode(""));
        return string.toString();
    }

    @Override
    public Object clone() {
        return copy();
    }

    /**
     * Each getter reads its part back out of flags with the same mask the typed constructor used
     * to store it.
     */
    public int getLowNibble() {
        return lowNibbleMask.extract(flags);
    }

    public int getRange() {
        return rangeMask.extract(flags);
    }

    public boolean isVisible() {
        return visibleMask.anySet(flags);
    }

    public boolean isLocked() {
        return lockedMask.anySet(flags);
    }

    public boolean isEnabled() {
        return enabledMask.anySet(flags);
    }

    public boolean isIndexed() {
        return indexMask.anySet(flags);
    }

    public int getSubtype() {
        return subtypeMask.extract(flags);
    }

    public boolean isResolved() {
        return resolvedMask.anySet(flags);
    }

    public Header getHeader() {
        return header;
    }
}
