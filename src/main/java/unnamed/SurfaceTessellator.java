/*
 * Turns a surface into triangles by sweeping rings of angle and slices of height, emitting two
 * triangles for each quad between consecutive slices into a given sink or a new TriangleMesh. The
 * surface supplies the ring and slice counts, the sweep and the height for a detail level, and
 * pointAt computes each vertex.
 */
package unnamed;

public class SurfaceTessellator
{
	public void setSurface(SeparatorPainter surface)
	{
		
		this.surface = surface;
	}
	

	
    public TriangleSink tessellate(TriangleSink s, int detailLevel, float scale)
    {
    	return tessellate(s, detailLevel, scale, true);
    }

    /**
     * Uses a new TriangleMesh, scale 1 and a watertight seam.
     */
    public TriangleSink tessellate(int detailLevel)
    {
    	return tessellate(null, detailLevel, 1.f);
	}

	public SeparatorPainter getSurface()
	{
		return surface;
	}
	

    public TriangleSink tessellate(TriangleSink s, int detailLevel, float scale, boolean makeWatertight)
    {
        if (s == null)
            s = new TriangleMesh();

        Vector32 a = new Vector32();
        Vector32 b = new Vector32();
        Vector32 a0 = new Vector32();
        Vector32 b0 = new Vector32();
        Vector32 first0 = new Vector32();
        Vector32 first1 = new Vector32();

        int numRings = surface.countRings(detailLevel);
        float taper = surface.getSweep();
        int skipwall = surface.countSlices(detailLevel);
        float l = surface.getHeight();

        // Both branches give detailLevel, so thetadelta is 1/detailLevel; e.g. detail 4 makes ring
        // 1 span sweep*0.25 to sweep*0.5.
        float thetadelta = 1.f / (detailLevel % 2 == 1 ? detailLevel - 0 : detailLevel);

        for (int ring=0; ring < numRings; ++ring) {
            float theta0 = ring * taper * thetadelta;
            float theta1 = (1 + ring) * taper * thetadelta;

            for (int slice=0; slice <= skipwall; ++slice) {
                float z = slice * l / detailLevel;

                a = surface.pointAt(a, theta1, z).scale(scale);
                b = surface.pointAt(b, theta0, z).scale(scale);

                // merge nearly coincident vertices
                if (b.distanceTo((Tuple3) a) < EPSILON)
                    b.copyFrom(a);

                // Slice 0 only records its vertices, so each ring emits 2 * skipwall triangles;
                // e.g. 3 rings of 4 slices give 24.
                if (slice > 0) {
                    // close the seam with the vertices of the first slice
                    if (slice == skipwall && makeWatertight) {
                        a.copyFrom(first0);
                        b.copyFrom(first1);
                    }
                    s.addTriangle(a0, b0, a);
                    s.addTriangle(b0, b, a);
                } else {
                    first0.copyFrom(a);
                    first1.copyFrom(b);
                }

                // The current edge, after any seam replacement, becomes the previous edge for the
                // next quad.
                a0.copyFrom(a);
                b0.copyFrom(b);
            }
        }

        return s;
    }

	
	
   
   public SurfaceTessellator(SeparatorPainter surface)
   {
       this.surface = surface;
   }
   
   
   private static final double EPSILON = 0.0001;
   
   public SeparatorPainter surface;

	
}
