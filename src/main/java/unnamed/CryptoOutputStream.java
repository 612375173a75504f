package unnamed;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Provides an decoding/encoding output stream
 */
public class CryptoOutputStream extends FilterOutputStream {

    /**
     * Constructs a CryptoOutputStream.
     *
     * @param out
     *            The outputstream to use to write codec encoded data to.
     * @param cipher
     *            The codec implementation handling encoding/decoding.
     * @param encrypt
     *            If set to {@code true}, data goes through {@link StreamCodec#decode}; otherwise through
     *            {@link StreamCodec#encode}.
     */
    public CryptoOutputStream(OutputStream out, StreamCodec cipher, boolean encrypt) {
        super(out);
        this.cipher = cipher;
        this.encrypt = encrypt;
    }

    /**
     * Notify codec of end of file.
     */
    @Override
    public void close() throws IOException {
        if (encrypt) {
            // Notify cipher
            cipher.decode(singleByte, 0, EOF);
        } else {
            // Notify cipher
            cipher.encode(singleByte, 0, EOF);
        }

        // Write out final output
        flush();

        out.close();
    }

    @Override
    public void flush() throws IOException {
        drainCipher(true);
    }

    @Override
    public void write(byte[] b, int off, int len) throws IOException {
        if (b == null) {
            throw new NullPointerException();
        } else if (off < 0 || len < 0 || off > b.length || off + len > b.length) {
            throw new IndexOutOfBoundsException();
        }

        if (len > 0) {
            if (encrypt) {
                cipher.decode(b, off, len);
            } else {
                cipher.encode(b, off, len);
            }
            drainCipher(false);
        }
    }

    @Override
    public void write(int b) throws IOException {
        singleByte[0] = (byte) b;
        write(singleByte, 0, 1);
    }

    /**
     * Writes codec session data to buffer, writes result to underlying stream,
     * optionally flushing it.
     *
     * @throws java.io.IOException
     *             If the stream cannot be written or flushed.
     */
    private void drainCipher(boolean flush)
            throws IOException {
        // Get output from cipher
        int resultLength = cipher.availableBytes();
        if (resultLength > 0) {
            // Write out data
            byte[] result = new byte[resultLength];
            int resultRead = cipher.readResults(result, 0, resultLength);
            if (resultRead > 0)
            {
                out.write(result, 0, resultRead);
            }
        }

        if (flush) {
            out.flush();
        }
    }

    /**
     * Constant indicating end of file
     */
    private static final int EOF = -1;

    /**
     * Codec in use for this data transfer
     */
    private final StreamCodec cipher;

    /**
     * Selects the codec operation applied to written data.
     */
    private final boolean encrypt;

    /**
     * A single byte buffer for {@link #write(int)}, to avoid repeated new byte[] allocations.
     */
    private final byte[] singleByte = new byte[1];
}
