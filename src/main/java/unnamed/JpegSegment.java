package unnamed;

/**
 * A segment of a JPEG file, read by the subclass from the segment's bytes; it keeps its marker.
 */
public abstract class JpegSegment extends Decoder {

    public final int marker;

    /**
     * @param marker the segment's marker
     * @param length the length of the segment's bytes, which the subclass reads
     */
    public JpegSegment(int marker, int length) {
        // The length is not kept; the subclass reads the segment's bytes itself, and only the
        // marker stays on the object.
        this.marker = marker;
    }

    /** The name of the segment's marker. */
    public String getSegmentName() {
        return JpegSegmentReader2.getMarkerName(marker);
    }
}
