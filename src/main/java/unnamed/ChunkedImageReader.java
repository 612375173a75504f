package unnamed;

/**
 * The maker-note directory of the files that {@link ChunkedMetadataTree} describes.
 */
public class ChunkedImageReader extends Directory3 {

    /**
     * A fixed serial version keeps serialized forms readable while the fields stay the same.
     */
    private static final long serialVersionUID = 1L;
}
