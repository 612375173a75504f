package unnamed;

/**
 * The thumbnail that a directory of an image stream describes, as {@link EmbeddedImageEntry} names it: an
 * {@link ImageEntry}.
 */
public class ImageLink extends ImageEntry {

    public ImageLink(ImageStream stream, MetadataDirectory directory) {
        super(stream, directory);
    }
}
