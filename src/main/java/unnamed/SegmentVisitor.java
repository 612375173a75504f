package unnamed;

/**
 * Receives the segments that {@link JpegSegmentReader2} reads.
 */
public interface SegmentVisitor {
    /** Whether to read the image data after the start-of-scan marker. */
    boolean isEnabled();

    /** The start-of-scan marker and the rest of the file. */
    void logBytes(int marker, byte[] markerBytes, byte[] imageData);

    /** One segment; returns whether to read on. */
    boolean logSegment(int marker, byte[] markerBytes, int segmentLength, byte[] lengthBytes, byte[] segmentBytes);
}
