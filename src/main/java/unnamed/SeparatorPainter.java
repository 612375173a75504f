package unnamed;

/**
 * A surface given by two angles, as {@link SurfaceTessellator} turns it into triangles: rings over the first
 * angle, slices over the second.
 */
public interface SeparatorPainter {

    /** @return the number of rings for the detail level */
    int countRings(int detail);

    /** @return the range of the first angle, which the rings cover */
    float getSweep();

    /** @return the number of slices for the detail level */
    int countSlices(int detail);

    /** @return the range of the second angle, which the slices cover */
    float getHeight();

    /** Sets the point to the surface point at the two angles. @return the point */
    Vector32 pointAt(Vector32 point, float first, float second);
}
