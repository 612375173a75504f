package unnamed;

/**
 * A {@link ByteArrayBuffer2} under the names {@link Utf8Repair} reads and writes it with.
 */
public class EncodedByteBuffer extends ByteArrayBuffer2 {

    /**
     * Each method only renames one of ByteArrayBuffer2 and adds no checks.
     */
    public EncodedByteBuffer(int capacity) {
        super(capacity);
    }

    public int length() {
        return size();
    }

    /** The byte at the index, from 0 to 255. */
    public int byteAt(int index) {
        return getUnsignedByte(index);
    }

    public void append(byte b) {
        writeByte(b);
    }

    public void append(byte[] bytes) {
        writeBytes(bytes);
    }

    /**
     * Writes len bytes of the array, starting at offset.
     */
    public void append(byte[] bytes, int offset, int len) {
        writeRange(bytes, offset, len);
    }

    /**
     * The name of the charset the bytes are found to be in.
     */
    public String getEncoding() {
        return detectCharset();
    }
}
