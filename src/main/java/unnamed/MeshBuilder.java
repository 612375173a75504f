/*
 * Builds a triangle mesh by inserting points into a cover set that starts as one large triangle.
 * It reads the mesh back as triangles, or as one polygon for each inserted vertex. Added points
 * are also kept in a list for getPoints.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

public class MeshBuilder {
    public List<Vec2> points;
    public CoverSet mesh;
    public Triad initialTriangles;
    /**
     * Half-extent of the starting triangle; only the no-argument constructor reads it.
     */
    public static float DEFAULT_SIZE = 10000;

    public List<Vec2> getPoints() {
        return points;
    }

    public void addPoints(List<Vec2> points) {
        for (Vec2 p: points) {
            this.addPoint(p);
        }
    }

    public MeshBuilder() {
        this(DEFAULT_SIZE);
    }

    public MeshBuilder(float size) {
        points = new ArrayList<Vec2>();

        // initial triangle that covers the area of the mesh
        Coord p1 = new Coord(-size, -size);
        Coord p2 = new Coord(size, -size);
        // For size 10000 the corners are (-10000,-10000), (10000,-10000) and (0,10000).
        Coord p3 = new Coord(0.0, size);
        initialTriangles = new Triad(p1, p2, p3);
        mesh = new CoverSet(initialTriangles);
    }

    public List<Triangle> getTriangles() {
        List<Triangle> res = new ArrayList<Triangle>();
        for (Triad triad : mesh) {
            res.add(new Triangle(triad.getVertex(0).toPoint(), triad.getVertex(1).toPoint(), triad.getVertex(2).toPoint()));
        }
        return res;
    }

    public void addPoint(Vec2 point) {
        // The list keeps point.copy(), while the mesh receives a new Coord built from x and y.
        points.add(point.copy());
        mesh.ensureContains(new Coord(point.x, point.y));
    }

    public List<Polygon2> getRegions() {
        List<Polygon2> regions = new LinkedList<Polygon2>();
        // Seeding the set with the starting triangle's corners stops them from producing regions.
        // Every other vertex yields exactly one region, the first time any triangle lists it.
        Set<Coord> usedVertices = new HashSet<Coord>(initialTriangles);
        for (Triad t : mesh) {
            for (Coord vi : t) {
                if (usedVertices.contains(vi)) continue;
                usedVertices.add(vi);
                List<Triad> oa = mesh.walkChain(vi, t);
                Polygon2 r = new Polygon2();
                regions.add(r);
                for (Triad oti : oa) {
                    // Each triangle in the chain contributes one joined point, narrowed from
                    // double to float.
                    Coord rp = oti.join();
                    r.addVertex(new Vec2((float) rp.coord(0), (float) rp.coord(1)));
                }
            }
        }

        return regions;
    }
}
