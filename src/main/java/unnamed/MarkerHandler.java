package unnamed;

/**
 * Handles the markers of a JPEG stream as a reader meets them ({@link JpegMarkerFilter}); the files call none of
 * its members.
 */
public interface MarkerHandler {
}
