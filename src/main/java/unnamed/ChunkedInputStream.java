package unnamed;

import java.io.IOException;
import java.io.InputStream;

public class ChunkedInputStream extends InputStream {
    private final ChunkedInputSource source;
    private ByteChunk currentChunk = null;
    private boolean exhausted = false;
    private int chunkOffset = 0;

    public ChunkedInputStream(final ChunkedInputSource fp, final ReadHint quantum) {
        this(fp);
    }

    private ChunkedInputStream(final ChunkedInputSource source) {
        super();
        this.source = source;
    }

    public int read() throws IOException {
        // Advance cursor
        if (null == currentChunk) {
            // Buffer is empty

            // If we've exhausted the source, don't try to read again
            if (exhausted) {
                return -1;
            }

            // Seed with initial chunk
            currentChunk = ChunkedInputSource.nextCachedChunk(source);
            exhausted = true;
        }
        if (currentChunk != null && chunkOffset >= currentChunk.data.length) {
            currentChunk = currentChunk.next();
            chunkOffset = 0;
        }
        if (null == currentChunk) {
            return -1;
        }
        if (chunkOffset >= currentChunk.data.length) {
            return -1;
        }
        return 0xff & currentChunk.data[chunkOffset++];
    }

    public int read(final byte[] b, final int off, final int len) throws IOException {
        // Argument check
        if (b == null) {
            throw new NullPointerException();
        } else if (off < 0 || off > b.length || len < 0 ||
                (off + len) > b.length || (off + len) < 0) {
            throw new IndexOutOfBoundsException();
        } else if (len == 0) {
            return 0;
        }

        // Advance cursor
        if (null == currentChunk) {
            // Buffer is empty

            // If we've exhausted the source, don't try to read again
            if (exhausted) {
                return -1;
            }

            // Seed with initial chunk
            currentChunk = ChunkedInputSource.nextCachedChunk(source);
            exhausted = true;
        }
        if (currentChunk != null && chunkOffset >= currentChunk.data.length) {
            // If there IS a buffer advance
            currentChunk = currentChunk.next();
            chunkOffset = 0;
        }
        if (null == currentChunk) {
            return -1; // cursor is at NULL; we have depleted source.
        }
        if (chunkOffset >= currentChunk.data.length) {
            return -1; // no more data in the current chunk
        }

        // Copy data from the current buffer into the result
        final int readAmount = Math.min(len, currentChunk.data.length - chunkOffset);

        System.arraycopy(currentChunk.data, chunkOffset, b, off, readAmount);
        // Mark the readPointer thereafter
        chunkOffset += readAmount;
        return readAmount;
    }
}
