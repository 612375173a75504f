package unnamed;

import java.awt.image.WritableRaster;
import java.io.IOException;

import javax.annotation.Nonnull;

/**
 * An {@link ImageRasterDecoder} as {@link SampleDecoder} names its members: it decodes the samples in
 * {@link #decodeSamples}, from {@link #dataOffset} (the image offset) into the bands that {@link #sampleOrder}
 * (the channel offsets) gives for the four pixels of a 2x2 block.
 */
public abstract class RasterDecoder extends ImageRasterDecoder {

    /** the offset of the image data in the stream */
    protected long dataOffset;

    /** the band of each pixel of a 2x2 block, in the order (0,0), (1,0), (0,1), (1,1) */
    protected int[] sampleOrder;

    /**
     * Called by decodePixels only after dataOffset and sampleOrder are set.
     */
    public abstract void decodeSamples(@Nonnull ImageStream iis, @Nonnull WritableRaster pixels,
            @Nonnull BaseImageReader reader) throws IOException;

    /** @return whether the decoder has what it needs to decode */
    public abstract boolean isReady();

    @Override
    public void decodePixels(@Nonnull final ImageStream iis, @Nonnull final WritableRaster raster,
            @Nonnull final BaseImageReader reader) throws IOException {
        // The inherited offsets are copied into this class's fields first, because decodeSamples
        // reads them under these names.
        dataOffset = imageOffset;
        sampleOrder = channelOffsets;
        decodeSamples(iis, raster, reader);
    }
}
