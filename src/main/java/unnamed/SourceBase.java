package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;

/**
 * Byte-reading helpers for data sources.
 */
public abstract class SourceBase {

    /** Skips exactly {@code count} bytes of the stream. */
    protected static void skipFully(InputStream in, long count) throws IOException {
        // Loops because skip may move fewer bytes than asked; count 0 or less skips nothing.
        long left = count;
        while (left > 0) {
            long skipped = in.skip(left);
            // skip may return 0 before the end; one read tells a stall from the end of the stream,
            // and only the end throws.
            if (skipped <= 0) {
                if (in.read() < 0) {
                    throw new IOException("Could not skip " + count + " bytes");
                }
                skipped = 1;
            }
            left -= skipped;
        }
    }

    /** Reads {@code length} bytes from {@code position}; {@code message} is the error when the file ends first. */
    protected static byte[] readFrom(RandomAccessFile file, long position, int length, String message)
            throws IOException {
        // A negative length is reported with the caller's message rather than failing at the array
        // allocation.
        if (length < 0) {
            throw new IOException(message);
        }
        byte[] result = new byte[length];
        file.seek(position);
        try {
            file.readFully(result);
        } catch (java.io.EOFException e) {
            throw new IOException(message, e);
        }
        return result;
    }
}
