package unnamed;

/**
 * Converts the channel values of a pixel of an image's data to an RGB colour.
 */
public abstract class PixelConverter {

    /** The number of channels a pixel has. */
    public abstract int getChannelCount();

    /**
     * @param imageData the channel values, by channel, row and column
     * @return the colour of the pixel at x, y as packed RGB
     */
    public abstract int toRgb(int[][][] imageData, int x, int y, PixelContext color);
}
