/*
 * Wraps one filter run as a Callable so it can be handed to an executor; call passes the stored
 * image, settings and operation array to ImageFilterPipeline.apply.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.awt.image.BufferedImageOp;
import java.util.concurrent.Callable;

public final class ImageOpTask2 implements Callable<BufferedImage>{
    @Override
    public BufferedImage call() throws Exception {
        return ImageFilterPipeline.apply(source, settings, operations);
    }

    /**
     * Keeps the given references as they are; nothing runs until call.
     */
    public ImageOpTask2(BufferedImage source, FilterSettings settings, BufferedImageOp[] operations) {
        this.source = source;
        this.settings = settings;
        this.operations = operations;
    }


    public final FilterSettings settings;
    public final BufferedImage source;
    public final BufferedImageOp[] operations;
}
