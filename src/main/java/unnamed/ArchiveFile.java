package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A stream of a compound document, read whole.
 */
public class ArchiveFile extends ArchiveReader {

    /**
     * Package-visible so that ArchiveFileInputStream can read these bytes directly.
     */
    final byte[] data;

    public ArchiveFile(String name, byte[] data) {
        super(name);
        this.data = data;
    }

    /** The number of bytes of the stream. */
    public int getSize() {
        return data.length;
    }

    /** Its name, its kind and its size in bytes. */
    @Override
    public String getDescription() {
        return getName() + " (stream, " + getSize() + " bytes)";
    }

    /** A stream holds no entries. */
    @Override
    public List<InputReader> getEntries() {
        // A new empty list on each call.
        return new ArrayList<InputReader>();
    }
}
