/*
 * Contract for turning a byte array, read from a given offset, into a Messages2 value.
 */
package unnamed;

public interface ByteDecoder {
    public abstract Messages2 decode(byte[] bytes, final int offset);   
}
