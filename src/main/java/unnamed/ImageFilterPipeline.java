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
}
