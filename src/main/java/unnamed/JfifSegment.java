package unnamed;

/**
 * The APP0 segment (0xFFE0) of a JPEG file: the JFIF header.
 */
public class JfifSegment extends Flag {

    /**
     * The marker and the data go to Flag unchanged.
     */
    public JfifSegment(int marker, byte[] data) {
        super(marker, data);
    }
}
