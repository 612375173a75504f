package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public class ByteChunkList extends HeaderBase {
    public final ArrayList chunks;

    /**
     * Returns the chunks joined into one byte array.
     *
     * @return the joined chunks
     * @throws IOException if the bytes cannot be written
     */
    public byte[] toBytes() throws IOException {
        return toBytes(false);
    }

    /**
     * Joins the chunks; with withLengthBytes set, every chunk after the first
     * is preceded by its length written as a single byte.
     */
    public byte[] toBytes(boolean withLengthBytes) throws IOException {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        for (int i = 0; i < chunks.size(); i++) {
            byte[] bytes = (byte[]) chunks.get(i);
            if (withLengthBytes && i > 0)
                stream.write(bytes.length);
            stream.write(bytes);
        }
        return stream.toByteArray();
    }

    public ByteChunkList(int bShiftCount, ArrayList rangeValues) {
        super(bShiftCount);
        chunks = rangeValues;
    }
}
