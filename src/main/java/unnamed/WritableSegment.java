package unnamed;

import java.io.IOException;
import java.io.OutputStream;

/**
 * A header segment, already encoded, that a code-stream writer copies into its output.
 */
public interface WritableSegment {

    /** The number of bytes of the segment. */
    int length();

    /**
     * Writes the encoded bytes to out; failures of the stream come as IOException.
     */
    void writeTo(OutputStream out) throws IOException;
}
