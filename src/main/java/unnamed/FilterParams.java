package unnamed;

/**
 * The layout of the samples of a Bayer raster as {@link ImageDemosaicFilter} takes it: the offsets, from a 2x2
 * block's first sample, of the four measured samples (red, the two greens, blue), the pixel and row strides, the
 * offset of the green band within a pixel, and the band offsets of the colours measured at the pixel right of and
 * below the block's first pixel. Only handed in by the caller of the filter.
 */
public interface FilterParams {

    /**
     * The four offsets count from the first sample of a 2x2 block.
     */
    int getRedOffset();

    int getGreen1Offset();

    int getGreen2Offset();

    int getBlueOffset();

    /**
     * The offsets and strides combine: first sample plus pixel stride reaches the next pixel, plus
     * row stride the next row.
     */
    int getPixelStride();

    int getRowStride();

    int getCenterOffset();

    /**
     * The band offsets of the colours measured right of and below the block's first pixel.
     */
    int getStepPrimary();

    int getStepSecondary();
}
