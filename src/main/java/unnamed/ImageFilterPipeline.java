package unnamed;

import java.awt.image.BufferedImage;
import java.awt.image.BufferedImageOp;

/**
 * Runs images through a chain of image operations.
 */
public final class ImageFilterPipeline {

    private ImageFilterPipeline() {
    }

    /** Applies the operations to the image one after the other, each to the result of the one before. */
    public static BufferedImage apply(BufferedImage image, BufferedImageOp[] operations) {
        BufferedImage result = image;
        for (BufferedImageOp operation : operations) {
            result = operation.filter(result, null);
        }
        return result;
    }

    /** Applies the operations in order to the image and returns the result; the image stays as it is. */
    public static BufferedImage apply(BufferedImage source, FilterSettings settings, BufferedImageOp[] operations) {
        return apply(source, operations);
    }

    /**
     * Fits the image into a square of the given side, keeping its proportions (bilinear
     * interpolation), then applies the operations in turn. The pixel source names the pixels
     * of the image; they are read from the image itself.
     */
    public static BufferedImage filter(BufferedImage image, PixelSource pixels, RenderContext context, int size,
            BufferedImageOp[] operations) {
        int width = image.getWidth();
        int height = image.getHeight();
        if (width >= height) {
            height = Math.max(1, Math.round((float) height * size / width));
            width = size;
        } else {
            width = Math.max(1, Math.round((float) width * size / height));
            height = size;
        }
        return ImageOps.resample(image, Interpolation.BILINEAR, context, width, height, operations);
    }
}
