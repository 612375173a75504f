package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects triangles as triples of corner points.
 */
public class TriangleMesh implements TriangleSink {
    public final List<Vector32[]> faces = new ArrayList<Vector32[]>();

    public TriangleSink addTriangle(Vector32 a, Vector32 b, Vector32 c) {
        faces.add(new Vector32[] { a, b, c });
        return this;
    }
}
