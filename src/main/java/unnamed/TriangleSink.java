package unnamed;

/**
 * Receives the triangles of a tessellated surface.
 */
public interface TriangleSink {
    TriangleSink addTriangle(Vector32 a, Vector32 b, Vector32 c);
}
