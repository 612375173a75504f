package unnamed;

/**
 * Read access to a three-dimensional point, as the triangle, plane and collision code take it. Held as barycentric
 * coordinates, its components are the weights of a triangle's three vertices.
 */
public interface ComboBoxPainter extends InterpolatablePoint {

    /** @return a new point: the way from this point to the other (the other minus this one) */
    Vector32 vectorTo(InterpolatablePoint other);

    /** @return the weight of the first vertex (the x component) */
    float weightA();

    /** @return the weight of the second vertex (the y component) */
    float weightB();

    /** @return the weight of the third vertex (the z component) */
    float weightC();
}
