package unnamed;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;

/**
 * Base of the decoders of the rows of a PNG image ({@link ImageRowDecoder} for plain images,
 * {@link InterlacedImageDecoder} for interlaced ones): reads a filtered row and undoes its
 * filter, and gives the ARGB colour of a pixel of a row.
 * <p>
 * {@code tileWidth} is the number of bits of a pixel, {@code tileHeight} the number of bits of
 * a sample and {@code band} the PNG colour type (0 grey, 2 RGB, 3 indexed, 4 grey and alpha,
 * 6 RGB and alpha).
 */
public class TileDecoder {

    private static final int FILTER_NONE = 0;
    private static final int FILTER_SUB = 1;
    private static final int FILTER_UP = 2;
    private static final int FILTER_AVERAGE = 3;
    private static final int FILTER_PAETH = 4;

    public final int width;
    public final int height;
    public final int imageWidth;
    public final int imageHeight;
    public final InputStream input;
    public final BufferedImage image;
    public final int tileWidth;
    public final int tileHeight;
    public final int band;
    public final ColorModel colorModel;
    public final Palette colorMap;
    public final DecodeOptions options;

    public TileDecoder(int width, int height, InputStream input, BufferedImage image, int tileWidth,
            int tileHeight, int band, ColorModel colorModel, Palette colorMap, DecodeOptions options) {
        this.width = width;
        this.height = height;
        // Always equal to width and height here.
        this.imageWidth = width;
        this.imageHeight = height;
        this.input = input;
        this.image = image;
        this.tileWidth = tileWidth;
        this.tileHeight = tileHeight;
        this.band = band;
        this.colorModel = colorModel;
        this.colorMap = colorMap;
        this.options = options;
    }

    /** The number of bytes that hold the given number of bits. */
    public int bytesFor(int bits) {
        // Rounds up: 12 bits need 2 bytes, 8 bits need 1.
        return (bits + 7) / 8;
    }

    /** The number of bytes that hold the given number of bits, as {@link #bytesFor}. */
    public int bufferSize(int bits) {
        return bytesFor(bits);
    }

    /**
     * Reads the next row (its filter byte, then {@code length} bytes) and undoes its filter
     * against the row before it ({@code previous}, null for the first row).
     */
    public byte[] readRows(InputStream in, int length, byte[] previous, DecodeOptions decodeOptions)
            throws LookupException, IOException {
        int filter = in.read();
        if (filter < 0) {
            throw new LookupException("PNG row without its filter byte");
        }
        byte[] row = new byte[length];
        int read = 0;
        while (read < length) {
            int n = in.read(row, read, length - read);
            if (n < 0) {
                throw new LookupException("PNG row cut short: " + read + " of " + length + " bytes");
            }
            read += n;
        }
        // Filters step back whole bytes: a 48-bit pixel gives 6, a 2-bit pixel still 1.
        int bpp = Math.max(1, bytesFor(tileWidth));
        for (int i = 0; i < length; i++) {
            int raw = row[i] & 0xFF;
            // Bytes left of the first pixel, and above the first row, count as zero.
            int left = i >= bpp ? row[i - bpp] & 0xFF : 0;
            // previous must be the already unfiltered row before, at least length bytes long.
            int up = previous != null ? previous[i] & 0xFF : 0;
            int upLeft = previous != null && i >= bpp ? previous[i - bpp] & 0xFF : 0;
            int value;
            switch (filter) {
                case FILTER_NONE:
                    value = raw;
                    break;
                case FILTER_SUB:
                    // Sums may pass 255; the byte cast below keeps them modulo 256, so 200 + 100
                    // is stored as 44.
                    value = raw + left;
                    break;
                case FILTER_UP:
                    value = raw + up;
                    break;
                case FILTER_AVERAGE:
                    // The average is rounded down: left 3 and up 4 add 3.
                    value = raw + (left + up) / 2;
                    break;
                case FILTER_PAETH:
                    value = raw + paeth(left, up, upLeft);
                    break;
                default:
                    throw new LookupException("Unknown PNG row filter " + filter);
            }
            // Unfiltered in place, so later bytes read their left neighbour already decoded, as
            // every filter needs.
            row[i] = (byte) value;
        }
        return row;
    }

    /** Reads the next row, as {@link #readRows}. */
    public byte[] readTile(InputStream in, int length, byte[] previous, DecodeOptions decodeOptions)
            throws LookupException, IOException {
        return readRows(in, length, previous, decodeOptions);
    }

    private static int paeth(int left, int up, int upLeft) {
        // Picks the neighbour nearest left + up - upLeft, ties going to left, then up. Example:
        // 10, 20, 15 give p 15 and upLeft.
        int p = left + up - upLeft;
        int pa = Math.abs(p - left);
        int pb = Math.abs(p - up);
        int pc = Math.abs(p - upLeft);
        if (pa <= pb && pa <= pc) {
            return left;
        }
        return pb <= pc ? up : upLeft;
    }

    /** The ARGB colour of the pixel at {@code index} of the row, with the transparency applied. */
    public int readPixel(TileBuffer tile, int index) throws LookupException, IOException {
        switch (band) {
            case 0: {
                int g = sampleAsByte(tile, index, 0);
                // The raw sample goes along with the colour, so transparency works on the stored
                // value, not the scaled byte.
                return transparent(0xFF000000 | g << 16 | g << 8 | g, sample(tile, index, 0));
            }
            case 2: {
                int r = sampleAsByte(tile, index, 0);
                int g = sampleAsByte(tile, index, 1);
                int b = sampleAsByte(tile, index, 2);
                // RGB has no single sample, so -1 is passed.
                return transparent(0xFF000000 | r << 16 | g << 8 | b, -1);
            }
            case 4: {
                int g = sampleAsByte(tile, index, 0);
                int a = sampleAsByte(tile, index, 1);
                // Alpha comes from the pixel itself; the options' transparency is not applied.
                return a << 24 | g << 16 | g << 8 | g;
            }
            case 6: {
                int r = sampleAsByte(tile, index, 0);
                int g = sampleAsByte(tile, index, 1);
                int b = sampleAsByte(tile, index, 2);
                int a = sampleAsByte(tile, index, 3);
                return a << 24 | r << 16 | g << 8 | b;
            }
            default:
                // an indexed image (3) needs the colours of its palette, which no member gives
                throw new LookupException("PNG colour type " + band + " cannot be decoded here");
        }
    }

    /** The ARGB colour of the pixel at {@code index} of the row, as {@link #readPixel}. */
    public int decodePixel(TileBuffer tile, int index) throws LookupException, IOException {
        return readPixel(tile, index);
    }

    private int transparent(int rgb, int sample) throws LookupException, IOException {
        return options == null ? rgb : options.applyTransparency(rgb, sample);
    }

    private static int sample(TileBuffer tile, int pixel, int index) {
        // Example: pixel 3 of a 2-bit grey row starts at bit 6.
        int bit = pixel * tile.bitsPerPixel + index * tile.bitDepth;
        int value = 0;
        for (int i = 0; i < tile.bitDepth; i++, bit++) {
            // High bit first; bit 11 is byte 1 shifted by 4. The mask drops the sign bits of the
            // shifted byte.
            int b = tile.bytes[bit >> 3] >> (7 - (bit & 7)) & 1;
            value = value << 1 | b;
        }
        return value;
    }

    private static int sampleAsByte(TileBuffer tile, int pixel, int index) {
        int value = sample(tile, pixel, index);
        int depth = tile.bitDepth;
        if (depth >= 8) {
            // Deeper samples keep their high byte: 0xABCD gives 0xAB.
            return value >> (depth - 8);
        }
        // Scaled to the full byte range: a 2-bit 3 gives 255, a 1 gives 85.
        return value * 255 / ((1 << depth) - 1);
    }
}
