package unnamed;

import java.awt.image.BufferedImage;
import java.io.IOException;

/**
 * A thumbnail embedded in an image stream.
 */
public abstract class ThumbnailDirectory {

    /**
     * Reads the thumbnail from the stream.
     */
    public abstract BufferedImage readImage(ImageStream input) throws IOException;
}
