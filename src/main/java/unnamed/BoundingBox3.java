package unnamed;

/**
 * A box with sides along the axes, given by its smallest and its largest corner.
 */
public class BoundingBox3 {
    private final Vector32 min;
    private final Vector32 max;

    private BoundingBox3(Vector32 min, Vector32 max) {
        this.min = min;
        this.max = max;
    }

    /** @return the box from the smallest to the largest corner (copies of the given points) */
    public static BoundingBox3 fromMinMax(InterpolatablePoint min, InterpolatablePoint max) {
        return new BoundingBox3(min.copy(), max.copy());
    }

    /** @return the box around the centre reaching out by the extent (each component's size) on every side */
    public static BoundingBox3 of(InterpolatablePoint center, InterpolatablePoint extent) {
        // Each side reaches out by the extent. A centre x of 5 with an extent of 2 gives x from 3
        // to 7.
        return new BoundingBox3(center.minus(extent), center.add(extent));
    }
}
