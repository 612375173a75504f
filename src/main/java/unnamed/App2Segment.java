package unnamed;

/**
 * An APP2 segment (0xFFE2) of a JPEG file: a part of the ICC colour profile.
 */
public class App2Segment extends Flag {

    public App2Segment(int marker, byte[] data) {
        // The marker and the bytes go to the base segment unchanged; nothing is parsed here.
        super(marker, data);
    }
}
