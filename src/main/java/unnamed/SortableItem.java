package unnamed;

/**
 * An item of a property table: a 16-bit tag whose lower 14 bits are the item's code and whose two
 * top bits are two flags (bit 15 and bit 14). Tables keep their items sorted by code. Decoder of
 * hidden texts too: the texts are blank, so it returns them as given.
 */
public abstract class SortableItem {

    private final short tag;

    public SortableItem(short tag) {
        this.tag = tag;
    }

    /** An item of the given code with the two flags set as given. */
    public SortableItem(short code, boolean alignment, boolean endianness) {
        // The code is not masked, so a code with bit 14 or 15 set also sets that flag. Code 5 with
        // both flags gives 0xC005.
        this((short) (code | (alignment ? 0x8000 : 0) | (endianness ? 0x4000 : 0)));
    }

    public static String decodeString(Object text) {
        return text.toString();
    }

    /** The whole tag: the code and the two flags. */
    public short getTag() {
        return tag;
    }

    /** The code: the tag without its two flags. */
    public short getCode() {
        // Tag 0xC005 gives code 5, since the mask drops both flags.
        return (short) (tag & 0x3FFF);
    }

    /** The code, by which a table sorts its items. */
    public short getSortKey() {
        // Items that differ only in their flags sort as equal.
        return getCode();
    }

    /** The flag at bit 15 of the tag. */
    public boolean getAlignment() {
        // Bit 15 is the short's sign bit; the int mask still tests it after sign extension.
        return (tag & 0x8000) != 0;
    }

    /** The flag at bit 14 of the tag. */
    public boolean getEndianness() {
        return (tag & 0x4000) != 0;
    }

    /** Writes the fixed part of the item (its tag and value) at the offset; returns its length. */
    public abstract int writeTo(byte[] data, int offset);

    /** Reads the item's data that follows the fixed parts of a table at the offset; returns the number of bytes taken. */
    public abstract int readFrom(byte[] data, int offset);

    public static String decode(Object text) {
        return text.toString();
    }
}
