package unnamed;

import java.io.IOException;

/**
 * The stream of an encrypted package in a compound document: an 8-byte size, then the encrypted data.
 */
public class EncryptedStream extends ArchiveFileInputStream {

    public EncryptedStream(ArchiveFile file) {
        super(file);
    }

    /** Skips the size that comes before the encrypted data. */
    public void skipHeader() throws IOException {
        // skip may stop short at the end of the stream, and fewer than 8 bytes skipped means the
        // header is broken.
        if (skip(8) != 8) {
            throw new FormatException2();
        }
    }
}
