package unnamed;

import java.io.IOException;

/**
 * A record that prints itself as a text dump ({@link SegmentRecord}); not the constants of {@link Dumpable}.
 */
public interface DumpableRecord {

    void printToStdout(String indent) throws IOException;

    /**
     * Returns the dump as text instead of printing it.
     */
    String dump(String indent) throws LookupException, IOException;
}
