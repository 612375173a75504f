package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects byte chunks and joins them into a single array on demand.
 */
public class ChunkBuffer{

    private final List<byte[]> chunks = new ArrayList<byte[]>(1);
    /**
     * Join the collected chunks into a single array
     *
     * @return the joined bytes, or null when nothing was written
     */
    public byte[] toByteArray() {
        // handle the trivial non-operation
        if (chunks.isEmpty()) {
            return null;
        }
        // joining is only needed when more than one chunk was written
        if (chunks.size() > 1) {
            int expectedResultSize = 0;
            for (final byte[] bytes : chunks) {
                expectedResultSize += bytes.length;
            }
            final byte[] newBuffer = new byte[expectedResultSize];

            int index = 0;
            for (final byte[] buffer : chunks) {
                System.arraycopy(buffer, 0, newBuffer, index, buffer.length);
                index += buffer.length;
            }
            // Replace old buffers with a single coherent one (ensures this operation is run only once)
            chunks.clear();
            chunks.add(newBuffer);
        }
        return chunks.get(0);
    }

    /**
     * Write a chunk to this buffer
     *
     * @param bytes The chunk
     */
    public void write(final byte[] bytes) {
        if (bytes == null) {
            throw new IllegalArgumentException(BufferText.decode(""));
        }
        chunks.add(bytes);
    }

    /**
     * Empty this buffer
     */
    public void reset() {
        chunks.clear();
    }

    public static String xorDecode(final Object input) {
        String data = (String) input;
        int keyLength = data.length();
        final char[] data2 = new char[keyLength];

        char key = (char)(5 << 4 ^ (3 << 2 ^ 3));
        char key2 = (char)((2 ^ 5) << 4 ^ 5);
        int pos = keyLength - 1;
        while (pos >= 0) {
            data2[pos] = (char)(data.charAt(pos--) ^ key);
            if (pos < 0) {
              break;
            }
            data2[pos] = (char)(data.charAt(pos--) ^ key2);
        }

        return new String(data2);
    }
}
