package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.util.List;

/**
 * PartitionWriter writes a fixed-size group of directory entries as a single
 * StreamWriter.
 */
public final class PartitionWriter extends AbstractStreamWriter {

    /**
     * Partitions the given entries over zero or more StreamWriters, padding the
     * last one with empty entries, and returns an array of these partitions.
     * 
     * @param prefixes
     *            gives the number of entries per StreamWriter.
     * @param writers
     *            list of {@link DirectoryEntry}
     * @return StreamWriter[]
     */
    public static StreamWriter[] partition(Prefixes prefixes, List writers) {
        int entriesPerStream = prefixes.size();
        int streamCount = (writers.size() + entriesPerStream - 1) / entriesPerStream;
        DirectoryEntry[] padded = new DirectoryEntry[streamCount * entriesPerStream];
        System.arraycopy(writers.toArray(new DirectoryEntry[0]), 0, padded, 0, writers.size());
        for (int i = writers.size(); i < padded.length; i++)
            padded[i] = new EmptyDirectoryEntry();
        StreamWriter[] result = new StreamWriter[streamCount];
        for (int i = 0; i < result.length; i++)
            result[i] = new PartitionWriter(prefixes, padded, i
                    * entriesPerStream);
        return result;
    }

    @Override
    public void writeTo(OutputStream out) throws IOException {
        int max = prefixes.size();
        for (int i = 0; i < max; i++) {
            writers[i].writeTo(out);
        }
    }

    private DirectoryEntry[] writers;

    private PartitionWriter(Prefixes prefixes, DirectoryEntry[] padded, int i) {
        super(prefixes);
        writers = new DirectoryEntry[prefixes.size()];
        for (int j = 0; j < writers.length; j++)
            writers[j] = padded[j + i];
    }
}
