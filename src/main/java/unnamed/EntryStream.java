package unnamed;

/**
 * A stream of a compound document opened by name (see {@link InputWrapper#open(String)}).
 */
public class EntryStream extends ArchiveFileInputStream {

    /**
     * Adds nothing to ArchiveFileInputStream.
     */
    public EntryStream(ArchiveFile file) {
        super(file);
    }
}
