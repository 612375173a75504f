package unnamed;

import com.twelvemonkeys.image.ImageFilterException;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class ChunkedInputSource extends DataSource2{

    private final InputStream source;
    private byte[] buffer;
    private Long length;

    public byte[] readAllBytes() throws IOException {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        for (ByteChunk chunk = this.getCurrentChunk(); chunk != null; chunk = chunk.next()) {
            baos.write(chunk.data);
        }

        return baos.toByteArray();
    }

    public String getDescription() {
        return ImageFilterException.F("") + name + "";
    }

    public InputStream openStream() throws IOException {
        return new ChunkedInputStream(this, null);
    }

    public ChunkedInputSource(InputStream is, String name) {
        super( name);
        this.buffer = null;
        this.length = null;
        this.source = new BufferedInputStream(is);
    }

    public long getLength() throws IOException {
        if (this.length != null) {
            return this.length.longValue();
        } else {
            InputStream is = this.openStream();

            long skipped;
            long size;
            for(size = 0L; (skipped = is.skip(1024L)) > 0L; size += skipped) {
            }

            this.length = new Long(size);
            return this.length.longValue();
        }
    }

    public byte[] readRange(int offset, int length) throws IOException {
        InputStream is = this.openStream();
        is.skip((long)offset);

        byte[] buffer = new byte[length];
        int total = 0;
        do {
            int read = is.read(buffer, total, buffer.length - total);
            if (read < 1) {
                throw new IOException(Messages.decode(""));
            }
            total += read;
        } while (total < length);

        return buffer;
    }

    private static final int CHUNK_SIZE = 1024;
    private ByteChunk currentChunk = null;

    private ByteChunk getCurrentChunk() throws IOException {
        if (null == this.currentChunk) {
            this.currentChunk = this.readNextChunk();
        }

        return this.currentChunk;
    }

    public static ByteChunk nextChunk(ChunkedInputSource src) throws IOException {
        return src.readNextChunk();
    }

    public static ByteChunk nextCachedChunk(ChunkedInputSource src) throws IOException {
        return src.getCurrentChunk();
    }

    private ByteChunk readNextChunk() throws IOException {
        if (null == this.buffer) {
            this.buffer = new byte[1024];
        }

        int read = this.source.read(this.buffer);
        byte[] result;
        if (read < 1) {
            result = null;
        } else if (read < 1024) {
            result = new byte[read];
            System.arraycopy(this.buffer, 0, result, 0, read);
        } else {
            result = this.buffer;
            this.buffer = null;
        }

        ByteChunk chunk;
        if (null == result) {
            chunk = null;
        } else {
            chunk = new ByteChunk(this, result);
        }

        return chunk;
    }
}
