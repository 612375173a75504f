package unnamed;

import java.awt.image.BufferedImage;
import java.io.IOException;

/**
 * How an image reader gives its images (the main image, an embedded thumbnail ...) and in which processing
 * mode they are processed. The read parameters hand one in, looked up under {@link #KEY}.
 */
public abstract class Directory2 {

    /** The key under which the read parameters hold it. */
    public static final Object KEY = new Object();

    /**
     * @return the number of images the reader gives
     */
    public abstract int countImages(BaseImageReader reader);

    public abstract BufferedImage readImage(BaseImageReader reader) throws IOException;

    /**
     * @return the processing mode of the read
     */
    public abstract Defaults getDefaults();

    /**
     * @return whether the metadata processors run on the images read
     */
    public abstract boolean isProcessable();
}
