package unnamed;

import java.io.ByteArrayInputStream;

/**
 * Reads the bytes of a stream of a compound document.
 */
public class ArchiveFileInputStream extends ByteArrayInputStream {

    public ArchiveFileInputStream(ArchiveFile file) {
        // Reads the file's own array; ByteArrayInputStream keeps it without copying.
        super(file.data);
    }
}
