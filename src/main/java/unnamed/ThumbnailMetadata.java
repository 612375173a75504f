package unnamed;

/**
 * Metadata that names the camera type and gives the offset of the image.
 */
public interface ThumbnailMetadata {

    String getTypeName();

    /**
     * The image's offset; the implementation sets how many values the array holds.
     */
    double[] getOffset();
}
