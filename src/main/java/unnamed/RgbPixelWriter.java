/*
 * Pixel writer that packs the first three sample values into one RGB int and stores it at the
 * given image position; prepare does nothing.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.io.IOException;

public class RgbPixelWriter extends ImageOp {

    public void prepare() throws LookupException, IOException {
    }

    public RgbPixelWriter(int type, int[] layout, int width, int height, int flags) {
        super(type, layout, width, height, flags);
    }

    public void apply(BufferedImage image, int[] pixel, int x, int y) throws LookupException, IOException {
        int red = pixel[0];
        // Green and blue are cast to byte, so samples from 128 to 255 become negative (200 becomes
        // -56) before packing; red is passed as is.
        int green = (byte) pixel[1];
        int blue = (byte) pixel[2];
        int rgb = ColorConverter.packRgbInts(red, green, blue);
        image.setRGB(x, y, rgb);
    }

}
