package unnamed;

import java.awt.Dimension;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.Iterator;

import javax.imageio.ImageIO;
import javax.imageio.ImageReadParam;
import javax.imageio.ImageReader;
import javax.imageio.stream.ImageInputStream;

/**
 * Loads images for previews: a large image is read subsampled, so that it is still at least the
 * requested size but no more pixels are decoded than needed. Callers scale the result to size.
 */
public class ImageCache {

    /** the size of the image read last, in the file; null until a reader knew the file */
    private Dimension imageSize;

    /**
     * @param file the image file
     * @param width the wanted width
     * @param height the wanted height
     * @param fullResolution read every pixel (for final output) instead of subsampling
     * @return the image, or null if no reader knows the file's format
     */
    public BufferedImage loadImage(File file, int width, int height, boolean fullResolution) throws IOException {
        ImageInputStream input = ImageIO.createImageInputStream(file);
        if (input == null) {
            throw new IOException(file.getPath());
        }
        try {
            Iterator<ImageReader> readers = ImageIO.getImageReaders(input);
            // With no reader the result is null, and imageSize keeps the value of the file before.
            if (!readers.hasNext()) {
                return null;
            }
            ImageReader reader = readers.next();
            try {
                reader.setInput(input, true, true);
                // Set before the pixels are read, so it holds even when the read fails.
                imageSize = new Dimension(reader.getWidth(0), reader.getHeight(0));
                ImageReadParam param = reader.getDefaultReadParam();
                if (!fullResolution && width > 0 && height > 0) {
                    // The smaller ratio keeps both sides at least the wanted size: a 4000x3000
                    // file wanted at 1000x700 gives min(4, 4) = 4 and reads 1000x750.
                    int step = Math.min(reader.getWidth(0) / width, reader.getHeight(0) / height);
                    if (step > 1) {
                        param.setSourceSubsampling(step, step, 0, 0);
                    }
                }
                return reader.read(0, param);
            } finally {
                reader.dispose();
            }
        } finally {
            input.close();
        }
    }

    /** The size of the image read last, as stored in the file (known even when its pixels could not be read). */
    public Dimension getImageSize() {
        return imageSize;
    }
}
