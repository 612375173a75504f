/*
 * Copies an input stream into an output stream in 4096-byte chunks until the input ends; it
 * neither flushes nor closes either stream.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copies what a stream reads into another.
 */
public final class StreamCopier {

    private StreamCopier() {
    }

    public static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[4096];
        int count;
        while ((count = in.read(buffer)) >= 0) {
            out.write(buffer, 0, count);
        }
    }
}
