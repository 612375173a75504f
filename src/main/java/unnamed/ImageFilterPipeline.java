package unnamed;

import java.awt.image.BufferedImage;
import java.awt.image.BufferedImageOp;
import java.awt.image.ColorModel;

/**
 * Runs images through a chain of image operations, whole, cut to a region (for the filter tasks that run in
 * the background: FilterTask2, FilterTask3, FilterTask4) or resized keeping their proportions.
 */
public final class ImageFilterPipeline {

    private ImageFilterPipeline() {
    }

    /** Applies the operations to the image one after the other, each to the result of the one before. */
    public static BufferedImage apply(BufferedImage image, BufferedImageOp[] operations) {
        BufferedImage result = image;
        for (BufferedImageOp operation : operations) {
            // With a null destination the operation creates a new image for its result.
            result = operation.filter(result, null);
        }
        return result;
    }

    /** Applies the operations in order to the image and returns the result; the image stays as it is. */
    public static BufferedImage apply(BufferedImage source, FilterSettings settings, BufferedImageOp[] operations) {
        return apply(source, operations);
    }

    /**
     * A copy of the region of the image that starts at (x, y), with the operations applied to
     * it in turn.
     */
    public static BufferedImage filterRegion(BufferedImage source, int x, int y, int width, int height,
            BufferedImageOp[] ops) {
        // The whole region must lie inside the image; an empty region is refused.
        if (x < 0 || y < 0 || width <= 0 || height <= 0
                || x + width > source.getWidth() || y + height > source.getHeight()) {
            throw new IllegalArgumentException("Region " + x + "," + y + " " + width + "x" + height
                    + " is not inside the image of " + source.getWidth() + "x" + source.getHeight());
        }
        ColorModel model = source.getColorModel();
        // getSubimage shares the source's pixels, so they are copied into a new raster of the same
        // colour model before any operation runs.
        BufferedImage result = new BufferedImage(model, model.createCompatibleWritableRaster(width, height),
                model.isAlphaPremultiplied(), null);
        result.setData(source.getSubimage(x, y, width, height).getRaster());
        // Null operations give the plain copy.
        if (ops != null) {
            for (BufferedImageOp op : ops) {
                result = op.filter(result, null);
            }
        }
        return result;
    }

    /**
     * A copy of the top left width x height of the image, with the operations applied to it in
     * turn.
     */
    public static BufferedImage apply(BufferedImage source, int width, int height, BufferedImageOp[] ops) {
        return filterRegion(source, 0, 0, width, height, ops);
    }

    /**
     * Resizes the image to fit the given width (a landscape or square image) or height (a portrait image),
     * keeping its proportions, then applies each filter in turn.
     */
    public static BufferedImage scale(BufferedImage src, RenderContext context, int width, int height,
            BufferedImageOp[] ops) {
        // Landscape or square: the width is kept and the height follows, so 400x300 into width 200
        // gives 200x150. Portrait: the height is kept, so 300x400 into height 200 gives 150x200.
        // The other argument is not used.
        float ratio = (float) src.getHeight() / (float) src.getWidth();
        if (ratio <= 1) {
            height = Math.round(width * ratio);
        } else {
            width = Math.round(height / ratio);
        }
        return ImageOps.resample(src, Interpolation.BILINEAR, context, width, height, ops);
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
            // Math.max keeps a thin image at least one pixel across: 800x600 at size 200 gives
            // 200x150, and 1000x2 gives 200x1.
            height = Math.max(1, Math.round((float) height * size / width));
            width = size;
        } else {
            width = Math.max(1, Math.round((float) width * size / height));
            height = size;
        }
        return ImageOps.resample(image, Interpolation.BILINEAR, context, width, height, operations);
    }
}
