package unnamed;

/**
 * Read access to a three-dimensional point.
 */
public interface InterpolatablePoint {
    float getX();

    float getY();

    float getZ();

    /** @return a new copy of this point */
    Vector32 copy();

    /** @return a new point scaled by the factor */
    Vector32 scale(float factor);

    /** @return a new point of unit length in the direction of this one */
    Vector32 toVector();

    /** @return a new point holding the cross product with the other */
    Vector32 cross(InterpolatablePoint other);

    float dot(InterpolatablePoint other);

    float length();
}
