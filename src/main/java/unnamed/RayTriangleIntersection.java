package unnamed;

/**
 * Finds where a ray meets a triangle. The result holds whether it does ({@code valid}), the distance along the
 * ray ({@code scale}), the point met ({@code first}), the way from the ray's origin to that point
 * ({@code second}) and the triangle's normal ({@code third}).
 */
public class RayTriangleIntersection {
    private Triangle2 triangle;
    private final PropertyKeys result = new PropertyKeys();

    public RayTriangleIntersection(Triangle2 triangle) {
        this.triangle = triangle;
    }

    public void setTriangle(Triangle2 triangle) {
        this.triangle = triangle;
    }

    public PropertyKeys getResult() {
        return result;
    }

    /** @return whether the ray meets the triangle (at its origin or ahead of it) */
    public boolean intersect(Ray ray) {
        // Reset first, so a miss returns with nothing left over from an earlier hit.
        result.reset();
        CircleShape a = triangle.vertexA;
        Vector32 edge1 = a.vectorTo(triangle.vertexB);
        Vector32 edge2 = a.vectorTo(triangle.vertexC);
        Vector32 dir = ray.getDirection();
        Vector32 p = dir.cross(edge2);
        float det = edge1.dot(p);
        // A determinant below float's machine epsilon means the ray runs parallel to the
        // triangle's plane.
        if (RandomUtil.abs(det) < 1.1920929E-7f) {
            return false;
        }
        float inverse = 1.0f / det;
        Vector32 fromA = a.vectorTo(ray);
        float u = fromA.dot(p) * inverse;
        // u and v are barycentric coordinates; u outside 0 to 1, v below 0 or u + v above 1 put
        // the point off the triangle.
        if (u < 0.0f || u > 1.0f) {
            return false;
        }
        Vector32 q = fromA.cross(edge1);
        float v = dir.dot(q) * inverse;
        if (v < 0.0f || u + v > 1.0f) {
            return false;
        }
        float distance = edge2.dot(q) * inverse;
        // A negative distance puts the triangle behind the ray's origin; a distance of 0 counts as
        // a hit.
        if (distance < 0.0f) {
            return false;
        }
        result.valid = true;
        result.scale = distance;
        result.first = ray.pointAt(distance);
        result.second = result.first.sub(ray);
        // The normal is edge1 cross edge2, so the side it points to follows the order A, B, C.
        result.third = edge1.cross(edge2).toVector();
        return true;
    }
}
