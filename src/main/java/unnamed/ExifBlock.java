package unnamed;

import java.awt.Dimension;
import java.io.IOException;

/**
 * The block of the picture's dimensions in the private data of a raw file ({@link ExifDirectoryReader}
 * reads it): after an 8-byte version, the sensor's height and width, the image's height and width, and
 * the bits each sample takes.
 */
public class ExifBlock {

    private int sensorHeight;
    private int sensorWidth;
    private int imageHeight;
    private int imageWidth;
    private int bitsPerSample;

    /**
     * Reads 17 bytes in a fixed order: 8 skipped version bytes, four unsigned 16-bit values (0 to
     * 65535) in the stream's byte order, then one unsigned byte. The next read starts right after
     * them.
     */
    public static void readFrom(ExifBlock block, ImageStream in) throws IOException {
        in.skipBytes(8);
        block.sensorHeight = in.readUnsignedShort();
        block.sensorWidth = in.readUnsignedShort();
        block.imageHeight = in.readUnsignedShort();
        block.imageWidth = in.readUnsignedShort();
        block.bitsPerSample = in.readUnsignedByte();
    }

    /**
     * @return the size of the sensor's data
     */
    public Dimension getSize() {
        // Dimension takes the width first, so the fields go in the reverse of their read order.
        return new Dimension(sensorWidth, sensorHeight);
    }

    /**
     * @return the size of the image
     */
    public Dimension getImageDimension() {
        return new Dimension(imageWidth, imageHeight);
    }

    /**
     * @return the size of the page, which is the sensor's data ({@link ImageInsetsLayout} names {@link #getSize} so)
     */
    public Dimension getPageSize() {
        return getSize();
    }

    /**
     * @return the size of the image, as {@link #getImageDimension}
     */
    public Dimension getImageSize() {
        return getImageDimension();
    }

    public int getBitsPerSample() {
        return bitsPerSample;
    }
}
