package unnamed;

/**
 * Another application segment (0xFFE1 ... 0xFFEF) of a JPEG file.
 */
public class AppSegment extends Flag {

    public AppSegment(int marker, byte[] data) {
        // The marker and the bytes go to the base segment unchanged; nothing is parsed here.
        super(marker, data);
    }
}
