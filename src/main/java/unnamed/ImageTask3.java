package unnamed;

/**
 * The task a {@link Canvas} belongs to, as {@link ColorCorrectionCache} reads it: the directory of the picture's
 * tags and its maker-note page. Only handed in by the caller of the colour corrector.
 */
public interface ImageTask3 {

    /** @return the directory of the picture's tags (its camera model among them) */
    MetadataDirectory getMetadata();

    /** @return the maker-note page of the picture */
    Page getImageData();
}
