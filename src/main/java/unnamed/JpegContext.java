package unnamed;

/**
 * The reader of a JPEG file whose segments are looked at: the {@link SegmentSource} under the name
 * {@link JpegSegmentHandler2} uses.
 */
public interface JpegContext extends SegmentSource {
}
