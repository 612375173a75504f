package unnamed;

/**
 * A segment of a JPEG file: its marker and its length, read by the subclass from the segment's bytes.
 */
public abstract class JpegSegment extends Decoder {

    public final int marker;

    public final int length;

    public JpegSegment(int marker, int length) {
        this.marker = marker;
        this.length = length;
    }

    /** The name of the segment's marker. */
    public String getSegmentName() {
        return JpegSegmentReader2.getMarkerName(marker);
    }
}
