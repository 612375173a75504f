package unnamed;

/**
 * The reader of a JPEG file for which a {@link JpegSegmentHandler} looks at the segments.
 */
public interface SegmentSource {
}
