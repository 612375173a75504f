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
}
