package unnamed;

/**
 * Told of the segments met while a JPEG file's segments are walked: the {@link SegmentHandler} under the name
 * {@link JpegSegmentHandler2} implements.
 */
public interface JpegSegmentListener extends SegmentHandler {
}
