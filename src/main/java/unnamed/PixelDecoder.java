package unnamed;

/**
 * Base of the writers of decoded pixels ({@link PixelWriter}): the samples of each pixel, and
 * the layout of the image they come from.
 */
public abstract class PixelDecoder {

    public final int samplesPerPixel;
    public final int[] bitsPerSample;
    public final int width;
    public final int height;
    public final int bytesPerPixel;

    /**
     * The bitsPerSample array is stored as given, not copied, so later changes by the caller show
     * here.
     */
    public PixelDecoder(int samplesPerPixel, int[] bitsPerSample, int width, int height, int bytesPerPixel) {
        this.samplesPerPixel = samplesPerPixel;
        this.bitsPerSample = bitsPerSample;
        this.width = width;
        this.height = height;
        this.bytesPerPixel = bytesPerPixel;
    }
}
