package unnamed;

import java.io.ByteArrayOutputStream;

/**
 * A token of an encoded expression.
 * <p>
 * The tokens answer each question under one of several names, and each of these names reaches the
 * next, so a token that gives one of them gives them all: a token writes itself as {@link #writeTo}
 * or {@link #write}; it gives its text as {@link #describe}, {@link #formatRows}, {@link #getName}
 * or {@link #describeType} (read as {@link #getDescription}); its operand class as
 * {@link #getTypeCode}, {@link #getDefaultByte}, {@link #getKind}, {@link #getCode}, {@link #getTag}
 * or {@link #getType}; whether it is a base token as {@link #isTerminal}, {@link #isEmpty},
 * {@link #isLeaf} or {@link #isCompressed}. Its size is the number of bytes it writes ({@link #getSize}, read as
 * {@link #size}, {@link #getTotalSize}, {@link #getBits} and {@link #getDataSize}).
 */
public abstract class Item {

    /** The class of the token (reference, value or array), which is added to its id where it is written. */
    private byte tokenClass;

    /** The ids of the tokens of references to deleted cells: cell, area, cell and area of another sheet. */
    private static final int[] DELETED_REFERENCE_IDS = { 0x2A, 0x2B, 0x3C, 0x3D };

    /** Whether none of the tokens is a reference to deleted cells. */
    public static boolean areValid(Item[] items) {
        // A null array or a null element throws; an empty array counts as valid.
        for (int i = 0; i < items.length; i++) {
            // The class is removed from the id, so 0x2A, 0x4A and 0x6A all match a deleted-cell
            // reference.
            int id = items[i].getTypeId();
            for (int j = 0; j < DELETED_REFERENCE_IDS.length; j++) {
                if (id == DELETED_REFERENCE_IDS[j]) {
                    return false;
                }
            }
        }
        return true;
    }

    // ---- writing

    public void writeTo(DataSink out) {
        // writeTo and write call each other, so a subclass must override one of them.
        write(out);
    }

    public void write(DataSink out) {
        writeTo(out);
    }

    private byte[] encode() {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Every size or id query writes the whole token again into a new buffer, in little-endian
        // order.
        writeTo(new LittleEndianOutputStream(bytes));
        return bytes.toByteArray();
    }

    // ---- size

    /** The number of bytes the token writes. */
    public int getSize() {
        // The size is exactly the number of bytes writeTo produces.
        return encode().length;
    }

    public int size() {
        return getSize();
    }

    public int getTotalSize() {
        return getSize();
    }

    public int getBits() {
        return getSize();
    }

    public int getDataSize() {
        return getSize();
    }

    /** The id of the token: the first byte it writes, less its class. */
    public short getTypeId() {
        // The byte is masked to 0..255 before the class is subtracted: a first byte of 0x44 with
        // class 0x20 gives id 0x24. A token that writes no bytes throws here.
        return (short) ((encode()[0] & 0xFF) - tokenClass);
    }

    // ---- text

    public String getDescription() {
        // describe, formatRows, getName and describeType call one another in a ring, so a subclass
        // must override one of them.
        return describe();
    }

    public String describe() {
        return formatRows();
    }

    public String formatRows() {
        return getName();
    }

    public String getName() {
        return describeType();
    }

    public String describeType() {
        return describe();
    }

    // ---- operand class

    public byte getTypeCode() {
        // These six getters call one another in a ring, so a subclass must override one of them.
        return getDefaultByte();
    }

    public byte getDefaultByte() {
        return getKind();
    }

    public byte getKind() {
        return getCode();
    }

    public byte getCode() {
        return getTag();
    }

    public byte getTag() {
        return getType();
    }

    public byte getType() {
        return getTypeCode();
    }

    // ---- base token

    public boolean isTerminal() {
        // These four call one another in a ring, so a subclass must override one of them.
        return isEmpty();
    }

    public boolean isEmpty() {
        return isLeaf();
    }

    public boolean isLeaf() {
        return isCompressed();
    }

    public boolean isCompressed() {
        return isTerminal();
    }

    // ---- token class

    public byte getTokenClass() {
        return tokenClass;
    }

    public byte getTypeOffset() {
        return tokenClass;
    }

    public byte headerSize() {
        return tokenClass;
    }

    public byte getAttributes() {
        return tokenClass;
    }

    /**
     * Sets the one value that getTokenClass, getTypeOffset, headerSize and getAttributes all
     * return.
     */
    public void setAttributes(byte tokenClass) {
        this.tokenClass = tokenClass;
    }
}
