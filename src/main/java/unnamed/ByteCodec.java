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
}
