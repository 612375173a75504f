package unnamed;

import java.io.IOException;

/**
 * A block of a compound document, whose bytes {@link RecordParser} reads as directory entries.
 */
public interface Sector {

    /**
     * Reading may fail with IOException before any entry is parsed.
     */
    byte[] getData() throws IOException;
}
