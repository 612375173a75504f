package unnamed;

import java.awt.Dimension;
import java.awt.image.BufferedImage;
import java.io.IOException;

import javax.annotation.Nonnull;

/**
 * Which image of a raw file a reader reads: the read parameters carry one ({@link ObjectReadParam}); when they
 * do not, the reader reads {@link #KEY}, the raw page read in full ({@link ImageStreamReader}).
 */
public abstract class Directory2 {

    /** the source read when the read parameters name none */
    public static final Directory2 KEY = new ImageStreamReader();

    @Nonnull
    public abstract StreamFormat getSupportedFormat();

    @Nonnull
    public abstract Dimension getImageSize(@Nonnull AbstractImageReaderBase reader) throws IOException;

    @Nonnull
    public abstract BufferedImage readImage(@Nonnull AbstractImageReaderBase reader) throws IOException;

    public abstract int getNumImages(@Nonnull AbstractImageReaderBase reader);

    /** @return whether the source is the page read in full */
    public abstract boolean isFullyReadable();

    /** @return how many images the reader gives from this source */
    public int countImages(@Nonnull final AbstractImageReaderBase reader) {
        // By default this is getNumImages. Subclasses may count differently.
        return getNumImages(reader);
    }

    /** @return the kind of image the source gives, which tells the processors that run on it */
    @Nonnull
    public Defaults getDefaults() {
        // The kind defaults to the supported format, so processors are matched on that unless a
        // subclass overrides it.
        return getSupportedFormat();
    }

    /** @return whether the image read is handed to the reader's processors: it is for the page read in full */
    public boolean isProcessable() {
        // Only a source that reads the page in full hands its image to the processors.
        return isFullyReadable();
    }
}
