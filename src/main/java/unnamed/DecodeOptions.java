package unnamed;

import java.io.IOException;
import java.io.InputStream;

/**
 * The transparency of a PNG image (its tRNS chunk), which the row decoders
 * ({@link TileDecoder}) apply to each pixel: {@link TransparentColorFilter} for true colour,
 * {@link ByteBufferReader} for indexed colour. This base keeps every pixel as it is.
 */
public class DecodeOptions {

    /** The bytes of the chunk. */
    public final byte[] data;

    public DecodeOptions(byte[] data) {
        this.data = data;
    }

    /**
     * Reads one two-byte (big-endian) value of the chunk.
     *
     * @param name the name of the value
     * @param in the chunk's bytes
     * @param message the message of the exception thrown where the chunk ends first
     */
    public int readComponent(String name, InputStream in, String message) throws LookupException, IOException {
        // Both bytes are read before the check, so a chunk that ends after one byte still throws.
        int high = in.read();
        int low = in.read();
        if (high < 0 || low < 0) {
            throw new LookupException(message);
        }
        // The first byte is the high one: bytes 0x01, 0x02 give 258.
        return (high << 8) | low;
    }

    /**
     * The pixel with the transparency applied.
     *
     * @param pixel the ARGB pixel
     * @param depth the raw sample (grey level or palette index) of the pixel
     */
    public int applyTransparency(int pixel, int depth) throws LookupException, IOException {
        // The base applies no transparency, so the depth is ignored and the pixel comes back
        // unchanged.
        return pixel;
    }
}
