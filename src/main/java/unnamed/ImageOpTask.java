/*
 * Packages an image, an index and an array of BufferedImageOp so that ImageOps.apply can run later
 * as a Callable, for example on an executor; call returns whatever that method produces.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.awt.image.BufferedImageOp;
import java.util.concurrent.Callable;

public final class ImageOpTask implements Callable<BufferedImage> {
    public final BufferedImage image;
    public final int index;
    public final BufferedImageOp[] ops;

    @Override
    public BufferedImage call() throws Exception {
        return ImageOps.apply(this.image, this.index, this.ops);
    }

    public ImageOpTask(BufferedImage image, int index, BufferedImageOp[] ops) {
        this.image = image;
        this.index = index;
        this.ops = ops;
    }
}
