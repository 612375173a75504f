/*
 * Declares a single filter operation that produces a HeaderInfo from a pixel position and
 * parameters.
 */
package unnamed;

public interface PixelFilter extends Transformable {
    HeaderInfo filter(int x, int y, int order, QuadEdge currDir, int region, int length, HeaderInfo target);
}
