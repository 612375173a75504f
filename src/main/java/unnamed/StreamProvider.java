package unnamed;

import java.io.IOException;
import java.io.InputStream;

/**
 * Opens the streams of a compound document by name.
 */
public interface StreamProvider {

    /**
     * Throws IOException when the named stream cannot be opened.
     */
    InputStream openStream(String name) throws IOException;
}
