package unnamed;

/**
 * A straight piece between two points of a mesh ({@link Edge}): its two ends, its direction and its length.
 */
public class Connection {

    /**
     * The ends are fixed at construction; direction, length and weight are worked out again on
     * each call.
     */
    public final Vector32 first;

    public final Vector32 second;

    public Connection(Vector32 first, Vector32 second) {
        this.first = first;
        this.second = second;
    }

    /** @return a new point: the unit direction from the first end to the second */
    public Vector32 getPoint() {
        return second.subtract(first).normalized();
    }

    public float getLength() {
        return first.distanceTo(second);
    }

    /** @return the squared length, by which the edges are ordered ({@link ReverseValueComparator}) */
    public float getWeight() {
        // No square root is needed, and because both are non-negative it orders edges the same way
        // the length does.
        return first.distanceSquaredTo(second);
    }
}
