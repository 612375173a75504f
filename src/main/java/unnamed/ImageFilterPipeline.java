package unnamed;

import java.awt.image.BufferedImage;
import java.awt.image.BufferedImageOp;

/**
 * Runs image filters one after the other.
 */
public final class ImageFilterPipeline {

    private ImageFilterPipeline() {
    }

    /** Applies the operations in order to the image and returns the result; the image stays as it is. */
    public static BufferedImage apply(BufferedImage source, FilterSettings settings, BufferedImageOp[] operations) {
        BufferedImage result = source;
        for (BufferedImageOp operation : operations) {
            result = operation.filter(result, null);
        }
        return result;
    }
}
