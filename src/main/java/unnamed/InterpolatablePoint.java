package unnamed;

/**
 * Read access to a three-dimensional point. The methods that give a point give a new one and leave this one as it is.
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

    /**
     * Plain dot product, which similarity also returns; for two unit directions it lies between -1
     * and 1.
     */
    float dot(InterpolatablePoint other);

    /** @return the dot product with the other point, as {@link #dot} gives it: for two directions, how alike they are */
    default float similarity(InterpolatablePoint other) {
        return dot(other);
    }

    /**
     * Euclidean length; lengthSquared and magSquared give its square without taking a root, which
     * is enough when comparing lengths.
     */
    float length();

    /** @return the squared length */
    float lengthSquared();

    /** @return the squared length */
    float magSquared();

    /** @return the squared distance to the other point */
    float distanceSquaredTo(InterpolatablePoint other);

    /** @return a new point holding this one as a {@link Vector32} */
    Vector32 getVector();

    /** @return a new point holding the sum */
    Vector32 add(InterpolatablePoint other);

    /** @return a new point holding this one minus the other */
    Vector32 sub(InterpolatablePoint other);

    /** @return a new point holding this one minus the other */
    Vector32 minus(InterpolatablePoint other);

    /** @return a new point pointing the other way */
    Vector32 getInverted();

    /** @return a new point: this one turned about the axis by the angle (radians, right-handed) */
    Vector32 rotate(InterpolatablePoint axis, float angle);

    /**
     * @param normalize whether both directions are brought to unit length first
     * @return the angle between the two directions, in radians
     */
    float angleBetween(InterpolatablePoint other, boolean normalize);
}
