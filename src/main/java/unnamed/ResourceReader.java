package unnamed;

import java.io.InputStream;
import java.io.IOException;

/**
 * Reads the numbers of a binary resource from a stream in the given byte order.
 */
public class ResourceReader extends BitReader4 {

    public ResourceReader(InputStream in, int byteOrder) {
        super(in, byteOrder);
    }

    /** Reads a 4-byte value, as readField does. */
    public int readSection(String name, String message) throws IOException {
        // Both strings go to readField unchanged, and any IOException it throws passes through.
        return readField(name, message);
    }
}
