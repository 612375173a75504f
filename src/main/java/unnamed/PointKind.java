package unnamed;

/**
 * How the coordinates of a {@link PointSample} are meant.
 */
public enum PointKind {
    /** as fractions of the size of the point's parent */
    RELATIVE
}
