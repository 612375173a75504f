package unnamed;

import java.awt.image.BufferedImage;
import java.awt.image.BufferedImageOp;
import java.util.concurrent.Callable;

/**
 * Packages the application of a BufferedImageOp array to one image as a Callable, so it can be
 * handed to an executor. The result is whatever ImageFilterPipeline.apply returns.
 */
public final class ImageOperationTask implements Callable<BufferedImage> {

    @Override
    public BufferedImage call() throws Exception {
        // The work happens only when call runs, on whatever thread calls it, and it uses the image
        // and the op array as they are at that moment.
        return ImageFilterPipeline.apply(image, operations);
    }

    public final BufferedImage image;
    /**
     * The array is held by reference, so changing its elements before call runs changes which
     * operations are applied.
     */
    public final BufferedImageOp operations[];

    public ImageOperationTask(BufferedImage image, BufferedImageOp operations[]) {
        this.image = image;
        this.operations = operations;
    }
}
