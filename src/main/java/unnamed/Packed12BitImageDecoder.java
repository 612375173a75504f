package unnamed;

import java.awt.image.DataBufferUShort;
import java.awt.image.WritableRaster;
import java.io.IOException;

import javax.annotation.Nonnegative;
import javax.annotation.Nonnull;

/**
 *
 * Decoder for non byte aligned raw images with 12 bits per pixel.
 */
public class Packed12BitImageDecoder extends ImageRasterDecoder {

    // Create the logger for this class
    private static final ImageLog LOG;
    // Define the logger name for this class
    private static final String LOGGER_NAME = Packed12BitImageDecoder.class.getName();

    static {
        LOG = ImageLog.getLogger(LOGGER_NAME);
    }

    @Nonnull
    @Override
    public String toString() {
        return String.format(Strings.decodeText((Object) ""), System.identityHashCode(this));
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void decodePixels(@Nonnull final ImageStream inputStream,
                             @Nonnull final WritableRaster raster,
                             @Nonnull final BaseImageReader reader) throws IOException {
        LOG.logFine(CharSets.decode(""), inputStream, raster, reader);
        final DataBufferUShort dataBuffer = (DataBufferUShort) raster.getDataBuffer();
        final short[] data = dataBuffer.getData();
        final int w = raster.getWidth();
        final int h = raster.getHeight();

        final int numBands = 3;
        final int bytesPerRow = w * numBands;

        setBitsPerSample(12);
        seekRow(inputStream, raster, 12);
        for (int y = 0; y < h; y++) {
            final int rowNr = mapInterlacedRow(y, h);
            // Even and odd rows use different pairs of channel offsets
            int firstOffsetBase = rowNr % 2 * 2;

            int byteOffset = rowNr * bytesPerRow;
            for (int x = 0; x < w; x++) {
                // Read the bits for the value
                int value = (int) inputStream.readBits(12);

                // Remap the raw value, if a remap table exists!
                if (remapTable != null) {
                    value = remapTable[value];
                }

                final int firstOffsetIdx = x % 2;
                final int offsetIdx = firstOffsetBase + firstOffsetIdx;
                final int rgbOffset = channelOffsets[offsetIdx];
                data[byteOffset + rgbOffset] = (short) value;

                onPixel(x, inputStream);

                byteOffset += 3;
            }

            reader.processImageProgress(y * 100.0f / h);

            endRow(y, inputStream);
        }
    }

    /**
     * End of a row handler.
     *
     * @param rowNr the row number that has been read
     * @param inputStream
     * @throws java.io.IOException
     */
    public void endRow(@Nonnegative final int rowNr, @Nonnull final ImageStream inputStream) throws IOException {
        // NOTE: This method should be overriden by subclasses that wants the end of row
        // to do their own handling of padding and trailing data
    }

    /**
     * On pixel handler.
     *
     * @param x the x index of the pixel read
     * @param inputStream
     * @throws java.io.IOException
     */
    public void onPixel(@Nonnegative final int x, @Nonnull final ImageStream inputStream) throws IOException {
        // NOTE: This method should be overriden by subclasses that wants every pixel
        // to do their own handling.
    }
}
