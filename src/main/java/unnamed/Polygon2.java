package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A polygon given by its corner points in order.
 */
public class Polygon2 {
    public final List<Vec2> vertices = new ArrayList<Vec2>();

    /**
     * Returns this so points can be added in a chain; duplicates are kept.
     */
    public Polygon2 addPoint(Vec2 p) {
        vertices.add(p);
        return this;
    }
}
