// Stand-in for javax.media.jai.PlanarImage: an image with only the member SolvaZo calls,
// getAsBufferedImage().
package javax.media.jai;

import java.awt.image.BufferedImage;
import java.awt.image.ColorModel;
import java.awt.image.RenderedImage;
import java.awt.image.WritableRaster;

public class PlanarImage {
    protected final RenderedImage image;

    PlanarImage(RenderedImage image) {
        this.image = image;
    }

    public BufferedImage getAsBufferedImage() {
        // This stub returns the held BufferedImage itself, unlike JAI, which copies its pixels
        // into a new image.
        if (image instanceof BufferedImage) {
            return (BufferedImage) image;
        }
        ColorModel cm = image.getColorModel();
        WritableRaster raster = cm.createCompatibleWritableRaster(image.getWidth(), image.getHeight());
        image.copyData(raster.createWritableTranslatedChild(image.getMinX(), image.getMinY()));
        return new BufferedImage(cm, raster, cm.isAlphaPremultiplied(), null);
    }
}
