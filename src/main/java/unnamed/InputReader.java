package unnamed;

import java.util.List;

/**
 * A document whose contents can be dumped as text by {@link DirectoryDumper}: an entry of it (the document itself
 * is its root storage) that tells what it is and the entries it holds.
 */
public interface InputReader {

    /** One line on the entry: its name, its kind (storage or stream) and a stream's size in bytes. */
    String getDescription();

    /** The entries that the entry holds, in their order: a storage's storages and streams; none for a stream. */
    List<InputReader> getEntries();
}
