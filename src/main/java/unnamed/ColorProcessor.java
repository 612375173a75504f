/*
 * Reads the image size recorded in metadata and centres it inside the decoded image to give page
 * insets. computeSize takes the EXIF reader from the context's holder and uses its dimensions if
 * present, otherwise those of the XMP directory. computeInsets calls computeSize and splits the
 * leftover width and height between opposite sides.
 */
package unnamed;

import java.awt.Dimension;
import java.awt.Insets;
import java.awt.image.BufferedImage;

import javax.annotation.Nonnull;

public class ColorProcessor extends PageLayoutBase {
    @Override
    public @Nonnull
    Insets computeInsets(@Nonnull MetadataContext context) {
        final BufferedImage image = context.getImage();
        int x = image.getWidth();
        int y = image.getHeight();
        final Dimension size = computeSize(context);
        Insets inset = defaultInsets;
        // Without a metadata size, the default insets are kept and a warning is logged.
        if (size == null) {
            logger.logWarning(MessageStrings.decodeString(""));
        } else {
            // Odd leftovers go to the bottom and right: a 101-pixel-high image with a 50-pixel
            // size gives top 25 and bottom 26.
            int top = (y - size.height) / 2;
            int left = (x - size.width) / 2;
            int bottom = y - size.height - top;
            int right = x - size.width - left;
            inset = new Insets(top, left, bottom, right);
        }
        logger.logFiner(WrappedException2.decrypt(""), inset);
        return inset;
    }

    @Override
    public @Nonnull
    Dimension computeSize(@Nonnull MetadataContext largs) {
        logger.logFine(MessageStrings.decodeString(""), largs);
        Dimension result = null;
        // The holder must be a MetadataHolder, or the cast fails.
        final MetadataHolder holder = (MetadataHolder) largs.getHolder();
        ExifSegmentReader reader = holder.getExifReader();
        if (reader.hasImageSize()) {
            result = new Dimension(reader.getImageWidth(), reader.getImageHeight());
        }
        if (result == null && reader.hasXmp()) {
            DefaultDirectory xmp = reader.getXmpDirectory();
            if (xmp.hasSize())
                result = new Dimension(xmp.getWidth(), xmp.getHeight());
        }
        logger.logFiner(WrappedException2.decrypt(""), result);
        return result;
    }

    private static final ImageLog logger = createLogger(ColorProcessor.class);
}
