package unnamed;

import java.awt.image.BufferedImage;
import java.io.IOException;

/**
 * Base of the writers of BMP pixel data: the size of the palette, the bits of a pixel, the
 * palette itself and the packed rows (bottom row first, each padded to four bytes).
 */
public abstract class BmpWriterBase {

    public abstract int getPaletteSize();

    public abstract int getBitsPerPixel();

    public abstract void writePalette(EndianOutputStream out) throws IOException;

    /**
     * Each row is padded to four bytes; for example, a 24-bit row of 3 pixels takes 9 bytes and is
     * padded to 12.
     */
    public abstract byte[] packPixels(BufferedImage image);
}
