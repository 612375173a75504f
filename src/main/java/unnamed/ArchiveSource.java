package unnamed;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * A storage of a compound document: the root or a folder, holding streams and storages by name.
 */
public class ArchiveSource extends ArchiveReader implements StreamProvider {

    private final List<ArchiveReader> entries;

    public ArchiveSource(String name, List<ArchiveReader> entries) {
        super(name);
        // Held as given, not copied, so the caller's later changes show here.
        this.entries = entries;
    }

    /** The entries of this storage. */
    public Iterator<ArchiveReader> entries() {
        return entries.iterator();
    }

    /** The entry of the given name. */
    public ArchiveReader open(String name) throws FileNotFoundException {
        // Linear search in list order; where two entries share a name, the first one wins.
        for (ArchiveReader entry : entries) {
            if (entry.getName().equals(name)) {
                return entry;
            }
        }
        throw new FileNotFoundException(name);
    }

    /** Opens the stream of the given name. */
    public InputStream openStream(String name) throws IOException {
        ArchiveReader entry = open(name);
        // A storage of that name counts as not found, since a stream is asked for.
        if (!(entry instanceof ArchiveFile)) {
            throw new FileNotFoundException(name);
        }
        return new ArchiveFileInputStream((ArchiveFile) entry);
    }

    /** Its name and kind. */
    @Override
    public String getDescription() {
        return getName() + " (storage)";
    }

    /** The storages and streams it holds, in the order of the tree. */
    @Override
    public List<InputReader> getEntries() {
        // A copy, so callers cannot change this storage's entries through it.
        return new ArrayList<InputReader>(entries);
    }
}
