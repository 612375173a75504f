package unnamed;

/**
 * The owner that a {@link LicenseKey} or a {@link Mapping} points at: a path made of segments.
 */
public interface ValueTarget {

    /** @return the number of segments in the owner's path */
    int getSegmentCount();

    /** @return the segment at the given position */
    Object getSegment(int index);
}
