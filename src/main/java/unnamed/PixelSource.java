/*
 * Reads pixels from a BufferedImage backed by a DataBufferByte as interleaved bytes: 4 per pixel
 * when the image has an alpha raster, 3 otherwise, in the order alpha, blue, green, red.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.awt.image.DataBufferByte;

public class PixelSource {

    /**
     * Raw bytes of the image's {@link DataBufferByte}
     */
    private byte[] pixels;
    /**
     * Number of bands
     */
    private int channelCount;
    /**
     * image properties
     */
    private int width;
    private int height;
    private boolean hasAlpha;

    public PixelSource(BufferedImage image) {
        final DataBufferByte sourceBuffer = ((DataBufferByte) image.getRaster().getDataBuffer());
        this.pixels = sourceBuffer.getData();
        this.width = image.getWidth();
        this.height = image.getHeight();
        this.hasAlpha = image.getAlphaRaster() != null;
        this.channelCount = 3;
        if (hasAlpha) {
            this.channelCount = 4;
        }
    }

    public int getArgb(int x, int y) {
        // The first byte is at (y*width + x)*channelCount, so rows are assumed to have no padding.
        int inBytes = y * channelCount * width + x * channelCount;

        // Without alpha the result starts fully opaque; the colour bytes land in separate bits, so
        // adding them acts as an OR.
        int rgb = 0xFF000000;
        if (hasAlpha) {
            rgb = (pixels[inBytes++] & 0xff) << 24; // argb alpha
        }

        rgb += (pixels[inBytes++] & 0xff); // blue
        rgb += ((pixels[inBytes++] & 0xff) << 8); // green
        rgb += ((pixels[inBytes++] & 0xff) << 16); // red

        return rgb;
    }

    public int[] getRgb(int x, int y) {
        int inBytes = y * channelCount * width + x * channelCount;
        final int[] rgb = new int[3];
        if (hasAlpha) inBytes++; // alpha
        rgb[2] = (pixels[inBytes++] & 0xff); // blue
        rgb[1] = (pixels[inBytes++] & 0xff); // green
        rgb[0] = (pixels[inBytes++] & 0xff); // red
        return rgb;
    }

    public int getGray(int x, int y) {
        int inBytes = y * channelCount * width + x * channelCount;
        if (hasAlpha) inBytes++; // alpha

        int c1 = (pixels[inBytes++] & 0xff); // blue
        int c2 = (pixels[inBytes++] & 0xff); // green
        int c3 = (pixels[inBytes++] & 0xff); // red

        // Gray weights red 2, green 3 and blue 1 over 6. For example, red 60, green 120, blue 30
        // give (120+360+30)/6 = 85.
        int bw = (c3 + c3 + c1 + c2 + c2 + c2) / 6;

        return bw;
    }
}
