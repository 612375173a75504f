package unnamed;

import java.awt.Dimension;
import java.awt.image.BufferedImage;
import java.io.IOException;

import javax.annotation.Nonnull;

/**
 * Reads the embedded thumbnail whose size matches the main image, rotated or not.
 */
public final class ThumbnailReader extends Directory2 {

    /**
     * Finds the first thumbnail of image 0 with the image's dimensions, in either orientation.
     *
     * @param input the input
     * @return the index of the matching thumbnail
     * @throws IOException if no thumbnail matches
     */
    private int findThumbnailIndex(@Nonnull ImageSource input) throws IOException {
        input.getImageMetadata(0);

        int width1 = input.getWidth(0);
        int height1 = input.getHeight(0);

        for (int i = 0; i < input.getNumThumbnails(0); i++) {
            int tmbWidth = input.getThumbnailWidth(0, i);
            int tmbHeight = input.getThumbnailHeight(0, i);
            Directory2.logger().log(Messages.text(""), width1, height1, tmbWidth, tmbHeight);
            if ((width1 == tmbWidth && height1 == tmbHeight) || (width1 == tmbHeight && height1 == tmbWidth)) {
                return i;
            }
        }
        throw new IOException(ErrorMessages.text(""));
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int canDecode(@Nonnull final ImageSource image) {
        try {
            findThumbnailIndex(image);
            return 1;
        } catch (final IOException e) {
            return 0;
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public @Nonnull Dimension getDimension(@Nonnull final ImageSource image) throws IOException {
        int index = findThumbnailIndex(image);
        return new Dimension(image.getThumbnailWidth(0, index), image.getThumbnailHeight(0, index));
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isThumbnailSupported() {
        return true;
    }

    /**
     * {@inheritDoc}
     */
    @Nonnull
    @Override
    public BufferedImage readImage(@Nonnull final ImageSource image) throws IOException {
        int index = findThumbnailIndex(image);
        return image.readThumbnail(0, index);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public @Nonnull ImageType getFormatName() {
        return ImageType.DEFAULT;
    }

    /*
     * (non-Javadoc)
     * @see java.lang.Object#toString()
     */
    @Override
    public @Nonnull String toString() {
        return Messages.text("");
    }

}
