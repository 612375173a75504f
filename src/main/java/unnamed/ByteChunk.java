package unnamed;

import java.io.IOException;

/**
 * A chunk of the bytes read from a {@link ChunkedInputSource}; the next chunk is read when first asked for.
 */
public final class ByteChunk {
    public final byte[] data;
    private final ChunkedInputSource source;
    private ByteChunk next;
    private boolean nextRead;

    public ByteChunk(ChunkedInputSource source, byte[] data) {
        this.source = source;
        this.data = data;
    }

    public ByteChunk next() throws IOException {
        if (!nextRead) {
            // The flag is set first, so the source is asked at most once, even when it gives null
            // or throws.
            nextRead = true;
            next = ChunkedInputSource.nextChunk(source);
        }
        return next;
    }
}
