/*
 * Centres an image on its page. computeInsets reads the page and image sizes from the reader's
 * first EXIF block and stores margins. The getters only return what that call stored, so they
 * yield null until it has run.
 */
package unnamed;

import com.twelvemonkeys.util.service.ServiceConfigurationError;

import java.awt.Dimension;
import java.awt.Insets;

import javax.annotation.CheckForNull;
import javax.annotation.Nonnull;

/**
 * Centres the image on the page, deriving the insets from the page and image sizes.
 */
public class ImageInsetsLayout extends PageLayoutBase {
    private static final ImageLog LOGGER = getLog(ImageInsetsLayout.class);

    @CheckForNull
    private Dimension imageSize;

    @CheckForNull
    private Insets insets;

    @Override
    @Nonnull
    public Insets getInsets(@Nonnull final MetadataContext context) {
        return insets;
    }

    @Override
    @Nonnull
    public Dimension getImageSize(@Nonnull final MetadataContext context) {
        return imageSize;
    }

    /**
     * Needs a reader of type ImageMetadataReader2, or the cast throws. For example, a 1000x800
     * page with a 600x400 image gives insets of 200 on each side (top, left, bottom, right).
     * Integer division drops an odd pixel. An image larger than the page gives negative insets.
     */
    @Override
    public void computeInsets(@Nonnull final MetadataContext context) throws Exception {
        LOGGER.logFine(TextDecoder.decodeText(""), context);

        ImageMetadataReader2 reader = (ImageMetadataReader2) context.getReader();
        ExifBlock exif = reader.getMetadata().getBlockOne();

        imageSize = exif.getImageSize();
        Dimension infoPageSize = exif.getPageSize();

        // Compute insets
        insets = new Insets(
                (infoPageSize.height - imageSize.height) / 2,
                (infoPageSize.width - imageSize.width) / 2,
                (infoPageSize.height - imageSize.height) / 2,
                (infoPageSize.width - imageSize.width) / 2
        );

        LOGGER.logFiner(ServiceConfigurationError.F(""), infoPageSize, imageSize, insets);
    }
}
