package unnamed;

/**
 * How two line segments meet.
 */
public enum IntersectionType {
    /**
     * Parallel segments have their own outcome and are never reported as NOT_INTERSECTING.
     */
    INTERSECTING, NOT_INTERSECTING, PARALLEL
}
