package unnamed;

/**
 * The reader of a JPEG file whose segments are looked at: the {@link SegmentSource} under the name
 * {@link Segment2} and {@link ExifSegmentDetector} use.
 */
public interface SegmentOwner extends SegmentSource {
}
