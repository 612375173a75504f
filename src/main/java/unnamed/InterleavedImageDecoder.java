/*
 * Decodes rows of samples into a three-channel 16-bit raster. After markerReader parses markers in
 * big-endian order, each row of samples is decoded, optionally passed through remapTable, mapped
 * from stream position to raster coordinates when columns arrive in blocks, and written into one
 * channel chosen by the pixel's row and column parity. The stream's byte order is put back at the
 * end.
 */
package unnamed;

import java.awt.image.DataBufferUShort;
import java.awt.image.WritableRaster;
import java.io.IOException;
import java.nio.ByteOrder;

import javax.annotation.Nonnegative;
import javax.annotation.Nonnull;
import javax.imageio.stream.ImageInputStream;

public class InterleavedImageDecoder extends ImageRasterDecoder {
    private static final int BUFFER_LIMIT = 131072;
    /**
     * Width of the trailing block after the full blocks; used only when interleaveFactor is not 0.
     */
    private int interleaveWidth;
    /**
     * Width of each full column block; 0 turns the coordinate mapping off.
     */
    private int interleaveFactor;

    public void setInterleaveWidth(@Nonnegative int value) {
        this.interleaveWidth = value;
    }

    @Override
    public boolean usesAlternateLayout() {
        return true;
    }

    public void setInterleaveFactor(@Nonnegative int value) {
        this.interleaveFactor = value;
    }

    @Override
    public void decodeAlternate(@Nonnull ImageStream iis, @Nonnull WritableRaster raster, @Nonnull BaseImageReader reader) throws IOException {
        JpegMarkerReader markerReader = new JpegMarkerReader();
        ByteOrder originalOrder = iis.getByteOrder();
        // The caller's byte order is saved above and restored after the last row.
        iis.setByteOrder(ByteOrder.BIG_ENDIAN);
        markerReader.readMarkers((ImageInputStream) iis);
        DataBufferUShort dataBuffer = (DataBufferUShort) raster.getDataBuffer();
        short[] pixels = dataBuffer.getData();
        int width = raster.getWidth();
        int height = raster.getHeight();
        int channels = 3;
        int rowLength = width * 3;
        iis.readRange(-1, 131072);
        iis.pushFlag(true);
        // Number of full blocks before the trailing one: width 10, trailing width 2 and factor 4
        // give (10 - 2) / 4 = 2.
        int fullBlocks = this.interleaveFactor != 0 ?
                (width - this.interleaveWidth) / this.interleaveFactor :
                0;
        // For an odd height every mapped row moves up one, and samples landing on row -1 are
        // dropped.
        int rowParity = height % 2;

        for (int row = 0; row < height; ++row) {
            short[] rowValues = markerReader.decodeSamples(iis);

            for (int col = 0; col < width; ++col) {
                int value = rowValues[col];
                if (this.remapTable != null) {
                    // Masking reads the short sample as unsigned, so -1 indexes entry 65535.
                    value = this.remapTable[value & '\uFFFF'];
                }

                int x = col;
                int y = row;
                // Samples arrive in column blocks; map the stream position back to raster coordinates.
                if (this.interleaveFactor != 0) {
                    // With width 10, height 2, factor 4 and trailing width 2, each full block
                    // holds 8 samples: index 9 is in block 1 and maps to x 5, y 0; index 12 maps
                    // to x 4, y 1; index 17 is past both full blocks, becomes 1 and maps to x 9, y
                    // 0.
                    int index = row * width + col;
                    int block = index / (this.interleaveFactor * height);
                    if (block < fullBlocks) {
                        x = index % this.interleaveFactor + block * this.interleaveFactor;
                        y = index / this.interleaveFactor % height;
                    } else {
                        index -= fullBlocks * this.interleaveFactor * height;
                        x = index % this.interleaveWidth + fullBlocks * this.interleaveFactor;
                        y = index / this.interleaveWidth;
                    }
                }

                y -= rowParity;
                if (x >= width || y < 0 || y >= height) {
                    continue;
                }

                // Row and column parity select one of four channelOffsets entries, so neighbouring
                // pixels fill different channels.
                int offsetIndex = y % 2 * 2 + x % 2;
                pixels[y * rowLength + x * 3 + channelOffsets[offsetIndex]] = (short) value;
            }

            reader.processImageProgress(100.0F * (float) row / (float) height);
        }

        iis.setByteOrder(originalOrder);
    }

    public InterleavedImageDecoder() {
    }
}
