package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

/**
 * Inflates data compressed in the zlib format (deflate with a zlib header), as the compressed
 * text chunks of PNG files hold it.
 */
public class ZlibDecoder {

    public byte[] decompress(byte[] compressed) throws IOException {
        Inflater inflater = new Inflater();
        inflater.setInput(compressed);
        // The initial capacity is twice the input size; the stream grows as needed.
        ByteArrayOutputStream out = new ByteArrayOutputStream(compressed.length * 2);
        byte[] buffer = new byte[4096];
        try {
            while (!inflater.finished()) {
                int count = inflater.inflate(buffer);
                // No output while input or a preset dictionary is needed means the data ends too
                // early; without this check the loop would spin forever.
                if (count == 0 && (inflater.needsInput() || inflater.needsDictionary())) {
                    throw new IOException("Truncated zlib data");
                }
                out.write(buffer, 0, count);
            }
        } catch (DataFormatException e) {
            // Corrupt data becomes IOException, with the cause kept.
            throw new IOException(e.getMessage(), e);
        } finally {
            // Frees the Inflater's native memory on every path.
            inflater.end();
        }
        return out.toByteArray();
    }
}
