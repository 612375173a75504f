package unnamed;

/**
 * Told of the segments met while a JPEG file's segments are walked: the {@link SegmentHandler} under the name
 * {@link MarkerCollector} implements.
 */
public interface MarkerVisitor extends SegmentHandler {
}
