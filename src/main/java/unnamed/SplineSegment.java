package unnamed;

/**
 * One piece of a spline in one coordinate, between two neighbouring points.
 */
public interface SplineSegment {

    /** The coordinate at the parameter {@code u}, from 0 at the piece's first point to 1 at its last. */
    float evaluate(float u);
}
