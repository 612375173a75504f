package unnamed;

/**
 * A ray: its origin (this point) and its direction of unit length.
 */
public class Ray extends Vector32 {
    /** The unit direction. */
    public final Vector32 dir;
    /** The unit direction, the same point as {@link #dir}: {@link EdgeIntersector} reads it under this name. */
    public final Vector32 vector;

    /**
     * @param origin where the ray starts
     * @param direction its direction, of any length but zero
     */
    public Ray(InterpolatablePoint origin, InterpolatablePoint direction) {
        super(origin);
        this.dir = direction.toVector();
        // Both fields refer to the same object, so they always agree.
        this.vector = this.dir;
    }

    public Vector32 getDirection() {
        return dir;
    }

    /** @return a new point: the point at the given distance along the ray */
    public Vector32 pointAt(float distance) {
        // Distance counts in units of dir's length; a negative distance gives a point behind the
        // origin.
        return add(dir.scale(distance));
    }

    /** @return a new point: the point at the given distance along the ray */
    public Vector32 at(float distance) {
        return pointAt(distance);
    }

    /** @return a new point holding this ray's origin minus the other ray's */
    public Vector32 offset(Ray other) {
        // Only the other ray's origin counts; its direction plays no part.
        return subtract(other);
    }

    /** @return a new point holding this ray's origin minus the given point */
    public Vector32 offsetFrom(InterpolatablePoint p) {
        return subtract(p);
    }
}
