package unnamed;

import java.awt.image.BufferedImage;
import java.awt.image.BufferedImageOp;
import java.util.concurrent.Callable;

public final class ImageFilterTask implements Callable<BufferedImage> {
    /**
     * The current source image
     */
    public final BufferedImage source;
    
    /**
     * The render context
     */
    public final RenderContext context;
    
    /**
     * The x-tile index
     */
    public final int tileX;
    
    /**
     * The y-tile index
     */
    public final int tileY;
    
    /**
     * The operations to apply
     */
    public final BufferedImageOp[] ops;
    
    /**
     * Constructor
     * @param source the current source image
     * @param context the render context
     * @param tileX the x-tile index
     * @param tileY the y-tile index
     * @param ops the operations to apply
     */
    public ImageFilterTask(final BufferedImage source, final RenderContext context, final int tileX, final int tileY, final BufferedImageOp[] ops) {
        this.source = source;
        this.context = context;
        this.tileX = tileX;
        this.tileY = tileY;
        this.ops = ops;
    }

    @Override
    public BufferedImage call() throws Exception {
        return ImageOps.apply(source, context, tileX, tileY, ops);
    }

}
