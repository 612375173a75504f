package unnamed;

/**
 * Source of byte values.
 * 
 */
public interface ByteCodec {

    /**
     * Fills the byte buffer.
     * 
     * @param b Byte buffer
     */
    void fillBuffer(byte[] b);

    /**
     * Returns the next value.
     * 
     * @return Next value
     */
    int nextValue();
    
    /**
     * Maps the given index.
     * 
     * @param i Index
     * @return Mapped index
     */
    int mapValue(int i);

    /**
     * Writes a little-endian short at the offset of the array.
     */
    static void writeShort(byte[] data, int offset, short value) {
        ArrayUtil.putShort(data, offset, value);
    }

    /**
     * Writes a little-endian int at the offset of the array.
     */
    static void writeInt(byte[] data, int offset, int value) {
        ArrayUtil.putInt(data, offset, value);
    }
}
