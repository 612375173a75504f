package unnamed;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Input stream that breaks up the file into chunks and reports as it reads.
 */
public final class FrameInputStream extends InputStream {
    
    /**
     * Input stream being read
     */
    private final DataInputStream input;
    
    /** end of stream reached */
    private boolean endOfStream;
    
    /**
     * Listener called when chunk is read
     */
    private final RegionListener chunkListener;
    
    /**
     * Buffer used to store chunks
     */
    private final byte[] chunkBuffer;
    
    /** Number of chunks read so far.*/
    private int chunkIndex;
    
    /** The position in the stream that has been read. */
    private int bytesRead;

    /**
     * The position in the chunk where the next byte will be read.
     * Invariant: 0 <= chunkPos <= chunkEnd
     */
    private int chunkPos;

    /**
     * The position after the end of the valid bytes in the chunk buffer.
     */
    private int chunkEnd;

    /**
     * Creates a new input stream that splits the stream into chunks
     * as it is read. The chunk listener is notified whenever a chunk is read completely.
     * 
     * @param stream Input stream being read
     * @param listener Listener called when chunk is read
     */
    public FrameInputStream(InputStream stream, RegionListener listener) {
        input = new DataInputStream(stream);
        chunkListener = listener;
        chunkBuffer = new byte[8228];
        chunkIndex = 0;
        chunkPos = chunkEnd = bytesRead = 0;
    }

    //------------------------------------

    
    @Override
    public void close() throws IOException {
        input.close();
    }

    /**
     * Calls chunkListener for current chunk.
     */
    private void reportChunk() {
        if (chunkPos != chunkEnd) {
            // We don't have a valid chunk yet.
            return;
        }

        int size  = chunkEnd - 4;
        int type  = ArrayUtil.readShort(chunkBuffer, 0);
        int begin = bytesRead - chunkEnd;
        chunkListener.onRegion(begin, chunkIndex, type, size, chunkBuffer);
    }

    /**
     * Reads a chunk completely into memory.
     */
    private void readChunk() throws IOException {
        if (endOfStream) {
            return;
        }

        int seg = input.read();
        if (seg == -1) {
            // End of stream
            endOfStream = true;
            return;
        }
        chunkBuffer[0] = (byte) seg;
        input.readFully(chunkBuffer, 1, 3);
        int len = ArrayUtil.readShort(chunkBuffer, 2);
        input.readFully(chunkBuffer, 4, len);
        chunkPos = 0;
        chunkEnd = 4 + len;
        chunkIndex++;
    }

    /**
     * Reads a single byte from the stream.
     * 
     * @return -1 if the end of the file has been reached.
     */
    @Override
    public int read() throws IOException {
        if (chunkPos >= chunkEnd) {
            // End of chunk reached
            readChunk();
        }
        if (chunkPos >= chunkEnd) {
            // End of stream reached
            return -1;
        }
        int v = chunkBuffer[chunkPos++] & 0xff;
        bytesRead++;
        reportChunk();
        return v;
    }

    /**
     * Reads <code>len</code> bytes on a best effort basis.
     * 
     * @return -1 if the end of the file has been reached.
     */
    @Override
    public int read(byte[] b, int off, int len) throws IOException {
        if (chunkPos >= chunkEnd) {
            // End of chunk reached
            readChunk();
        }
        if (chunkPos >= chunkEnd) {
            // End of stream reached
            return -1;
        }
        int wend = chunkEnd - chunkPos;
        if (len > wend) {
            // Only report warning if the user actually requested more
            // bytes than we had available.
            System.err.println(SortedProperties.decodeValue(""));
            len = wend;
        }
        System.arraycopy(chunkBuffer, chunkPos, b, off, len);
        chunkPos += len;
        bytesRead += len;
        reportChunk();
        return len;
    }

    /**
     * Returns number of remaining bytes in the current chunk and
     * in the input stream.
     */
    @Override
    public int available() throws IOException {
        return (chunkEnd - chunkPos) + input.available();
    }
}
