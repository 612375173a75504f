package unnamed;

/**
 * The first directory of a raw file read by {@link RasterImageReader3}: its image data starts at its
 * first strip.
 */
public class RasterDirectory extends MetadataDirectory {

    private static final long serialVersionUID = 1L;

    @Override
    public int getImageOffset() {
        // Reads tag 273 as an int array and takes its first entry; an empty array throws
        // ArrayIndexOutOfBoundsException.
        return readIntArray(Integer.valueOf(273))[0];
    }
}
