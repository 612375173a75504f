package unnamed;

/**
 * One unfiltered row of a PNG image, read sample by sample: each pixel takes
 * {@code bitsPerPixel} bits, each sample {@code bitDepth} bits, from the high bits of each
 * byte on.
 */
public class TileBuffer {

    /**
     * Example: 16-bit RGB gives 48 bits per pixel, three samples of 16 bits.
     */
    final byte[] bytes;
    final int bitsPerPixel;
    final int bitDepth;

    public TileBuffer(byte[] bytes, int bitsPerPixel, int bitDepth) {
        this.bytes = bytes;
        this.bitsPerPixel = bitsPerPixel;
        this.bitDepth = bitDepth;
    }
}
