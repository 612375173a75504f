package unnamed;

/**
 * The reader of a JPEG file that picks which of its segments are kept: the {@link SegmentSource} under the
 * name {@link MarkerCollector} uses.
 */
public interface SegmentFilter extends SegmentSource {

    /**
     * @param filter the reader that keeps the segments
     * @param marker the marker of a segment
     * @param markers the markers of the segments to keep, or null to keep all
     * @return whether the segment of the marker is kept
     */
    static boolean accepts(SegmentFilter filter, int marker, int[] markers) {
        // Null means no filter: every marker is kept.
        if (markers == null) {
            return true;
        }
        // A linear search; an empty array keeps no segment.
        for (int i = 0; i < markers.length; i++) {
            if (markers[i] == marker) {
                return true;
            }
        }
        return false;
    }
}
