package unnamed;

/**
 * The directory entry of a stream of a compound document (entry type 2, as {@link RecordParser} reads it): it is
 * no directory and holds no entries to order before it is written.
 */
public class StorageEntry extends DirectoryEntry {

    public StorageEntry(int index, byte[] data, int offset) {
        super(index, data, offset);
    }

    @Override
    public void encodeBody() {
    }

    @Override
    public boolean isValid() {
        return false;
    }
}
