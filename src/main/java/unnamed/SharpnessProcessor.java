/*
 * Replaces the context's current image with a copy converted to the sRGB colour space using a
 * ColorConvertOp, and logs the image before and after the conversion.
 */
package unnamed;

import java.awt.RenderingHints;
import java.awt.color.ColorSpace;
import java.awt.color.ICC_Profile;
import java.awt.image.ColorConvertOp;

import javax.annotation.Nonnull;

/**
 * Converts the current image to the sRGB colour profile.
 */
public class SharpnessProcessor extends ImageProcessor {

    private static final ImageLog logger = getLogger(SharpnessProcessor.class);

    /**
     * Create the image processor.
     */
    public SharpnessProcessor() {
        super(Defaults.STANDARD);
    }

    /**
     * Converts the current image to sRGB.
     */
    public void convertProfile(@Nonnull final MetadataContext context) {
        logger.logFine(ByteArrayBuffer2.decodeXorString(""));
        logImage(logger, HistogramFitter.unscramble(""), context.getImage());

        ICC_Profile srgbProfile = ICC_Profile.getInstance(ColorSpace.CS_sRGB);
        // With null hints the op falls back to default rendering behaviour.
        RenderingHints noCMMHints = null;
        // Given a single profile, ColorConvertOp converts from the source image's own colour space
        // to that profile.
        ColorConvertOp xOp = new ColorConvertOp(new ICC_Profile[]{srgbProfile}, noCMMHints);
        // filter with a null destination creates a new image, so the context receives a new object
        // rather than the original being changed in place.
        context.setImage(xOp.filter(context.getImage(), null));

        logImage(logger, ByteArrayBuffer2.decodeXorString(""), context.getImage());
    }
}
