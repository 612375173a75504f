package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects triangles as triples of corner points. It keeps copies of the points it is given (the callers reuse
 * their points), and no texture coordinates.
 */
public class TriangleMesh implements TriangleSink {
    public final List<Vector32[]> faces;

    public TriangleMesh() {
        faces = new ArrayList<Vector32[]>();
    }

    /**
     * @param name the mesh's name
     * @param vertexCount the number of corner points expected
     * @param faceCount the number of triangles expected
     */
    public TriangleMesh(String name, int vertexCount, int faceCount) {
        // Only faceCount is used, to size the list; name and vertexCount are ignored.
        faces = new ArrayList<Vector32[]>(faceCount);
    }

    public TriangleSink addTriangle(Vector32 a, Vector32 b, Vector32 c) {
        // Copies, because callers reuse the points they pass.
        faces.add(new Vector32[] { a.copy(), b.copy(), c.copy() });
        return this;
    }

    /**
     * Adds the triangle; where a normal is given and the corners in the given order face the other way, they are
     * kept in the reverse order.
     */
    public TriangleSink addTriangle(Vector32 a, Vector32 b, Vector32 c, Vector32 normal, Vec2 uvA, Vec2 uvB,
            Vec2 uvC) {
        // A negative dot product of (b - a) x (c - a) with the normal means the corners face away;
        // swapping a and c turns the triangle. The texture coordinates are dropped.
        if (normal != null && a.vectorTo(b).cross(a.vectorTo(c)).dot(normal) < 0) {
            return addTriangle(c, b, a);
        }
        return addTriangle(a, b, c);
    }
}
