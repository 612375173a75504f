package unnamed;

/**
 * An unused directory entry, with which {@link PartitionWriter} fills the last block: it is no directory and holds
 * no entries to order before it is written.
 */
public class EmptyDirectoryEntry extends DirectoryEntry {

    /**
     * Writes nothing, since an unused entry has no body of its own.
     */
    @Override
    public void encodeBody() {
    }

    /**
     * Always false, so the entry is never taken for a real one.
     */
    @Override
    public boolean isValid() {
        return false;
    }
}
