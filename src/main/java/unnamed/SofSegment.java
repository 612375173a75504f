package unnamed;

/**
 * A start-of-frame segment (0xFFC0 ... 0xFFCF) of a JPEG file: the size and the components of the image.
 */
public class SofSegment extends Flag {

    public SofSegment(int marker, byte[] data) {
        // The data is passed on as given; nothing is parsed here.
        super(marker, data);
    }
}
