/*
 * Decodes a stream of variable-length signed deltas into a three-channel 16-bit raster. One
 * running accumulator carries across every sample, row and column, and each result must fit in 12
 * bits. Each value goes to one channel of its pixel, picked from channelOffsets by row and column
 * parity, so the four offsets form a 2x2 pattern. Reading starts after seekRow and a seek to
 * imageOffset.
 */
package unnamed;

import com.drew.lang.BufferBoundsException;

import java.awt.image.DataBufferUShort;
import java.awt.image.WritableRaster;
import java.io.IOException;

import javax.annotation.Nonnull;

public class DifferentialImageDecoder extends ImageRasterDecoder {

    @Override
    public void decodeAlternate(
            @Nonnull ImageStream iis,
            @Nonnull WritableRaster raster,
            @Nonnull BaseImageReader reader) throws IOException {
        DataBufferUShort dataBuffer = (DataBufferUShort) raster.getDataBuffer();
        short[] pixels = dataBuffer.getData();
        int width = raster.getWidth();
        int height = raster.getHeight();
        int channels = 3;
        int rowStride = 3 * width;
        this.seekRow(iis, raster, this.bitsPerSample);
        iis.seek(this.imageOffset);
        int accumulator = 0;

        // Columns are decoded right to left as variable-length deltas, even rows before odd rows.
        for (int remaining = width; remaining-- > 0; ) {
            // For an even height, y reaching height restarts at row 1, so a height of 4 visits
            // rows 0, 2, 1, 3 in each column.
            for (int y = 0; y < height + 1; y += 2) {
                if (y == height) {
                    y = 1;
                }

                int offset = y % 2 * 2;

                int bitCount;
                // Two bits give a length of 4, 3, 2 or 1; a 3 followed by a set bit means a
                // zero-length delta, because the loop sets bitCount to 0 and then exits.
                for (bitCount = 4 - (int) iis.readBits(2); bitCount == 3 && iis.readBits(1) != 0L; bitCount = 0) {
                }

                // A length of 4 grows by one for each 0 bit until a 1 bit arrives or the cap of 17
                // is reached.
                if (bitCount == 4) {
                    while (bitCount < 17 && iis.readBit() == 0) {
                        ++bitCount;
                    }
                }

                int delta = (int) iis.readBits(bitCount);
                // Raw values with the top bit clear are negative: with 3 bits, raw 2 becomes 2 - 7
                // = -5, while raw 5 stays 5.
                if ((delta & 1 << bitCount - 1) == 0) {
                    delta -= (1 << bitCount) - 1;
                }

                accumulator += delta;
                // Any accumulator outside 0..4095 fails this test, negatives included because the
                // shift keeps the sign.
                if (accumulator >> 12 != 0) {
                    throw new IOException(BufferBoundsException.F(""));
                }

                // Three shorts per pixel, so this is the first channel of column remaining in row
                // y.
                int index = remaining * 3 + y * rowStride;
                if (y < height) {
                    int plane = remaining % 2;
                    pixels[index + channelOffsets[plane + offset]] = (short) accumulator;
                }
            }

            // Reports the share of columns done; after the first of 200 columns it reports 0.5.
            reader.processImageProgress(100.0F * (float) (width - remaining) / (float) width);
        }

    }

    @Override
    @Nonnull
    public String toString() {
        return String.format(
                XorDecodeException.decode(""),
                System.identityHashCode(this));
    }

    @Override
    public boolean usesAlternateLayout() {
        return true;
    }
}
