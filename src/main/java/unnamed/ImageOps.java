package unnamed;

import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.awt.image.BufferedImageOp;
import java.awt.image.ConvolveOp;
import java.awt.image.Kernel;

/**
 * Resizing of images, with filters applied to the result.
 */
public final class ImageOps {

    /**
     * Light smoothing that softens the edges left by resizing.
     */
    public static final ConvolveOp DEFAULT_OP = new ConvolveOp(new Kernel(3, 3, new float[] {
            0.0f, 0.08f, 0.0f,
            0.08f, 0.68f, 0.08f,
            0.0f, 0.08f, 0.0f }), ConvolveOp.EDGE_NO_OP, null);

    private ImageOps() {
    }

    /**
     * Draws the image at the given size, then applies each filter in turn.
     */
    public static BufferedImage resample(BufferedImage src, Interpolation interpolation, RenderContext context,
            int width, int height, BufferedImageOp[] ops) {
        // Alpha is kept only where the source has it; other images become opaque RGB.
        int type = src.getColorModel().hasAlpha() ? BufferedImage.TYPE_INT_ARGB : BufferedImage.TYPE_INT_RGB;
        // BufferedImage refuses a zero or negative size, so each side is at least 1.
        BufferedImage result = new BufferedImage(Math.max(1, width), Math.max(1, height), type);
        Graphics2D g = result.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, interpolation.hint);
        g.setRenderingHint(RenderingHints.KEY_RENDERING, context.hint);
        // Drawing into the new image's full size does the scaling.
        g.drawImage(src, 0, 0, result.getWidth(), result.getHeight(), null);
        g.dispose();
        if (ops != null) {
            for (BufferedImageOp op : ops) {
                // Each step writes into a fresh destination, because a ConvolveOp refuses to
                // filter an image into itself.
                BufferedImage filtered = op.createCompatibleDestImage(result, result.getColorModel());
                result = op.filter(result, filtered);
            }
        }
        return result;
    }

    /**
     * Resizes the image to fit a square of the given size, keeping its proportions, then applies each filter in
     * turn.
     */
    public static BufferedImage apply(BufferedImage src, int size, BufferedImageOp[] ops) {
        // The same size for both sides: the longer side of the image ends at size.
        return ImageFilterPipeline.scale(src, RenderContext.DEFAULT, size, size, ops);
    }

    /**
     * Draws the image at the given size (bilinear interpolation), then applies each filter in turn.
     */
    public static BufferedImage apply(BufferedImage src, RenderContext context, int width, int height,
            BufferedImageOp[] ops) {
        return resample(src, Interpolation.BILINEAR, context, width, height, ops);
    }
}
