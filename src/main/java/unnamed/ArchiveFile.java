package unnamed;

/**
 * A stream of a compound document, read whole.
 */
public class ArchiveFile extends ArchiveReader {

    final byte[] data;

    public ArchiveFile(String name, byte[] data) {
        super(name);
        this.data = data;
    }

    /** The number of bytes of the stream. */
    public int getSize() {
        return data.length;
    }
}
