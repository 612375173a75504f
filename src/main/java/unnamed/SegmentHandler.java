package unnamed;

/**
 * Told of the segments met while a JPEG file's segments are walked.
 */
public interface SegmentHandler {
}
