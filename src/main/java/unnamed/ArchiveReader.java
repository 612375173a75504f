package unnamed;

/**
 * An entry of a compound document: a storage ({@link ArchiveSource}) or a stream ({@link ArchiveFile}).
 */
public abstract class ArchiveReader implements InputReader {

    private final String name;

    protected ArchiveReader(String name) {
        // This is the name that ArchiveSource.open compares, exactly and case-sensitively.
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
