package unnamed;

/**
 * Receives the triangles of a tessellated surface.
 */
public interface TriangleSink {
    /**
     * Returns the sink, so calls can be chained.
     */
    TriangleSink addTriangle(Vector32 a, Vector32 b, Vector32 c);

    /**
     * Adds a triangle with the normal it should face along and the texture coordinates of its corners, each of
     * which may be null.
     */
    TriangleSink addTriangle(Vector32 a, Vector32 b, Vector32 c, Vector32 normal, Vec2 uvA, Vec2 uvB, Vec2 uvC);
}
