package unnamed;

import java.awt.image.BufferedImage;
import java.awt.image.BufferedImageOp;

/**
 * Resizing of images that keeps their proportions, with filters applied to the result.
 */
public final class ImageFilterPipeline {

    private ImageFilterPipeline() {
    }

    /**
     * Resizes the image to fit the given width (a landscape or square image) or height (a portrait image),
     * keeping its proportions, then applies each filter in turn.
     */
    public static BufferedImage scale(BufferedImage src, RenderContext context, int width, int height,
            BufferedImageOp[] ops) {
        float ratio = (float) src.getHeight() / (float) src.getWidth();
        if (ratio <= 1) {
            height = Math.round(width * ratio);
        } else {
            width = Math.round(height / ratio);
        }
        return ImageOps.resample(src, Interpolation.BILINEAR, context, width, height, ops);
    }
}
