package unnamed;

/**
 * Builds a tube mesh around an axis.
 * 
 */
public class TubeMeshBuilder extends Vector32{

    /**
     * Outermost length from the center. Defines the full extent of the mesh.
     */
    public float outerRadius;
    
    /**
     * Inner radius.
     */
    public float innerRadius;
    
    /**
     * Axis of the tube.
     */
    public Vector32 offset;

    /**
     * Length of the tube along its axis.
     */
    public float height;

    /**
     * Builds the tube with the given number of segments.
     * 
     * @param seg Number of side on the sections (polygon).
     * @return Computed ring.
     */
    public TriangleSink buildRing(final int seg) {
        
        return buildRingWithOffset(seg,0);
    }
    
    //----------------------------------------------
    
    /**
     * Builds the tube with the given number of segments and angular offset.
     * 
     * @param seg Number of side on the sections (polygon)
     * @param off Angular offset of the tube start, in radians
     * @return Computed ring
     */
    public TriangleSink buildRingWithOffset(int seg, float off) {
        return buildRingInto(null, seg, off, true, true);
    }
    
    //----------------------------------------
    
    /**
     * Generates a tube round. Computes the center from the offset.
     * 
     * @param set Destination collector
     * @param seg Number of angular divisions
     * @param off Angular offset of the tube start, in radians
     * @param doIn Build inner cylinder
     * @param doOut Build outer cylinder.
     * @return Computed mesh.
     */
    public TriangleSink buildRingInto(TriangleSink set, final int seg, final float off, final boolean doIn, final boolean doOut) {

        // Extraction radial start
        final InterpolatablePoint start  = shift(0.01f, 0.01f, 0.01f).cross(offset.copy()).normalize();
        final Vector32         center = offset.scale(height * 0.5f);
        final Vector32         outOrigo = subtract(center);
        final Vector32         inOrigo = add(center);

        final Vector32[] outs = new Vector32[seg];
        final Vector32[] ins  = new Vector32[seg];

        final float dif = 6.2831855f / seg;
        for(int i = 0; i < seg; i++) {
            // Angular coordinate
            final InterpolatablePoint cur = start.rotate(offset, dif * i + off);
            
            // Scale to desired radius, and then shift to center
            outs[i] = cur.scale(outerRadius).translate(outOrigo);
            ins[i] = cur.scale(innerRadius).translate(inOrigo);
        }
        
        // Start building mesh
        final int vCount = seg * 2 + 2;
        final int tCount = seg * 2 + (doIn ? seg : 0) + (doOut ? seg : 0);
        if(set == null) {
            set = new TriangleMesh(ProbabilityRangeException.decode(""), vCount, tCount);
        }

        for(int outCursor = 0, inCursor = 1; outCursor < seg; outCursor++, inCursor++) {
            if(inCursor == seg)  { inCursor = 0; }

            set.addTriangle(outs[outCursor], ins[outCursor], outs[inCursor], null, null, null, null);
            set.addTriangle( outs[inCursor], ins[outCursor], ins[inCursor], null, null, null, null);
            
            if(doOut) {
                set.addTriangle( outOrigo, outs[outCursor], outs[inCursor], null, null, null, null);
            }
            
            if(doIn) {
                set.addTriangle( ins[outCursor], inOrigo, ins[inCursor], null, null, null, null);
            }
        }
        
        return set;
    }

    //----------------------------------------------
    
    /**
     * Creates a new tube meshes.
     * 
     * @param point Base point
     * @param idx Axis of the tube
     * @param inRadius Inner radius
     * @param outRadius Distance to max coordinate from center.
     * @param height2 Length along the axis.
     */
    public TubeMeshBuilder(final InterpolatablePoint point, final InterpolatablePoint idx, final float inRadius, float outRadius, float height2) {
        super(point);
        
        /* Tube axis */
        offset = idx.copy();
        
        /* Default radii */
        innerRadius = inRadius;
        outerRadius = outRadius;
        
        /* Default height */
        height = height2;
    }
}
