package unnamed;

/**
 * An APP13 segment (0xFFED) of a JPEG file: the Photoshop resources, with the IPTC data.
 */
public class App13Segment extends Flag {

    public App13Segment(SegmentFilter reader, int marker, byte[] data) {
        // The reader is not kept; only the marker and the data are passed on.
        super(marker, data);
    }
}
