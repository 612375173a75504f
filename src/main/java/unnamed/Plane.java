package unnamed;

/**
 * The straight piece between two points, onto which {@link Triangle2} projects points to find the nearest
 * point of a triangle's edges.
 */
public class Plane {
    private CircleShape start;
    private CircleShape end;

    public Plane(CircleShape start, CircleShape end) {
        this.start = start;
        this.end = end;
    }

    /** Lets this piece run between the two given points instead. @return this piece */
    public Plane through(CircleShape start, CircleShape end) {
        this.start = start;
        this.end = end;
        return this;
    }

    /** @return a new point: the point of this piece nearest to the given point */
    public CircleShape project(ComboBoxPainter p) {
        Vector32 along = start.vectorTo(end);
        float lengthSquared = along.lengthSquared();
        // A piece of zero length is only its start point; this check also avoids dividing by zero.
        if (lengthSquared == 0.0f) {
            return start.copy();
        }
        // t is the position along the piece as a fraction, 0 at the start and 1 at the end. From
        // (0,0) to (2,0), the point (1,5) gives t = 0.5, so the result is (1,0).
        float t = start.vectorTo(p).dot(along) / lengthSquared;
        // Points beyond either end are held to that end.
        if (t <= 0.0f) {
            return start.copy();
        }
        if (t >= 1.0f) {
            return end.copy();
        }
        return start.add(along.scale(t));
    }
}
