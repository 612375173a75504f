/*
 * Holds a 4x4 grid of control points for a bicubic Bezier surface and computes surface points from
 * it with cubic Bernstein weights. Tessellation samples that surface on a regular grid of (u, v)
 * values and sends two triangles per grid cell to a TriangleSink, creating a TriangleMesh when
 * none is given. The grid is shared: evaluate and tessellate read whatever setControlPoint or the
 * array constructor put there. It also has a standalone static XOR string decoder.
 */
package unnamed;

public class BezierPatch {
    /**
     * The first index pairs with the u weights in evaluatePatch and is the row in setControlPoint.
     */
    public Vector32[][] controlPoints;

    public BezierPatch()
    {
        // Each cell gets its own Vector32, so setControlPoint can call set on any cell without
        // hitting null.
        controlPoints = new Vector32[4][4];
        for (int i = '\0'; i < 4; i++) {
            for (int i1 = '\0'; i1 < 4; i1++) {
                controlPoints[i][i1] = new Vector32();
            }

        }

    }

    public Vector32 evaluate(float u, float v) {
        return evaluatePatch(u, v, controlPoints);
    }

    /**
     * Decodes the string from its last character backwards, XOR-ing with two alternating keys.
     */
    public static String decode(Object obj) {
        String s = (String) obj;
        int length = s.length();
        char[] ac = new char[length];
        int i = length - 1;
        while (i >= 0) {
            // For length 3, index 2 uses 0x6F, index 1 uses 0x7D and index 0 uses 0x6F again. The
            // break stops odd lengths from reading index -1. An empty string gives an empty
            // result.
            ac[i] = (char) (s.charAt(i) ^ 0x6F);
            i--;
            if (i < 0) {
                break;
            }
            ac[i] = (char) (s.charAt(i) ^ 0x7D);
            i--;
        }

        return new String(ac);
    }

    public BezierPatch(Vector32[][] points) {
        // Keeps the caller's array without copying it, so setControlPoint changes the caller's
        // vectors. The array needs at least 4x4 non-null entries.
        controlPoints = points;
    }

    /**
     * Evaluates the patch at the parametric position described by 'u' (0..1)
     * and 'v' (0..1)
     *
     * @return evaluated vector
     */
    public static Vector32 evaluatePatch(float u, float v, Vector32[][] controlPoints) {

        float swappedU, swappedV, uu, vv, basisU[], basisV[], sum;
        float vMinusPow3, vMinusPow2, uMinusPow2, vPow3, uMinusPow2TimesU,
                uPow2TimesU, vPow2TimesVMinus, vMinusPow2TimesV, uPow2TimesUMinus;

        uu = u * u;
        vv = v * v;
        // The four weights for each parameter t are (1-t)^3, 3t(1-t)^2, 3t^2(1-t) and t^3. At
        // u=0.5 they are 0.125, 0.375, 0.375 and 0.125, which sum to 1. At u=v=0 only
        // controlPoints[0][0] has weight.
        swappedU = 1 - u;
        swappedV = 1 - v;

        vPow2TimesVMinus = swappedV * (vv * 3.0f);
        vMinusPow2 = swappedV * swappedV;
        vMinusPow3 = vMinusPow2 * swappedV;
        vPow3 = vv * v;
        uPow2TimesUMinus = swappedU * uu * 3.0f;
        uMinusPow2 = swappedU * swappedU;
        uMinusPow2TimesU = uMinusPow2 * 3.0f * u;
        uPow2TimesU = uu * u;
        vMinusPow2TimesV = vMinusPow2 * 3.0f * v;

        basisU = new float[4];
        basisV = new float[4];
        basisU[0] = uMinusPow2 * swappedU;
        basisU[1] = uMinusPow2TimesU;
        basisU[2] = uPow2TimesUMinus;
        basisU[3] = uPow2TimesU;
        basisV[0] = vMinusPow3;
        basisV[1] = vMinusPow2TimesV;
        basisV[2] = vPow2TimesVMinus;
        basisV[3] = vPow3;

        Vector32[] c0 = controlPoints[0];
        Vector32[] c1 = controlPoints[1];
        Vector32[] c2 = controlPoints[2];
        Vector32[] c3 = controlPoints[3];

        //x
        sum = basisU[0] * ((c0[0].x * basisV[0]) + (c0[1].x * basisV[1]) + (c0[2].x * basisV[2]) + (c0[3].x * basisV[3])) +
                basisU[1] * ((c1[0].x * basisV[0]) + (c1[1].x * basisV[1]) + (c1[2].x * basisV[2]) + (c1[3].x * basisV[3])) +
                basisU[2] * ((c2[0].x * basisV[0]) + (c2[1].x * basisV[1]) + (c2[2].x * basisV[2]) + (c2[3].x * basisV[3])) +
                basisU[3] * ((c3[0].x * basisV[0]) + (c3[1].x * basisV[1]) + (c3[2].x * basisV[2]) + (c3[3].x * basisV[3]));
        float x = sum;


        //y
        sum = basisU[0] * ((c0[0].y * basisV[0]) + (c0[1].y * basisV[1]) + (c0[2].y * basisV[2]) + (c0[3].y * basisV[3])) +
                basisU[1] * ((c1[0].y * basisV[0]) + (c1[1].y * basisV[1]) + (c1[2].y * basisV[2]) + (c1[3].y * basisV[3])) +
                basisU[2] * ((c2[0].y * basisV[0]) + (c2[1].y * basisV[1]) + (c2[2].y * basisV[2]) + (c2[3].y * basisV[3])) +
                basisU[3] * ((c3[0].y * basisV[0]) + (c3[1].y * basisV[1]) + (c3[2].y * basisV[2]) + (c3[3].y * basisV[3]));
        float y = sum;

        //z
        sum = basisU[0] * ((c0[0].z * basisV[0]) + (c0[1].z * basisV[1]) + (c0[2].z * basisV[2]) + (c0[3].z * basisV[3])) +
                basisU[1] * ((c1[0].z * basisV[0]) + (c1[1].z * basisV[1]) + (c1[2].z * basisV[2]) + (c1[3].z * basisV[3])) +
                basisU[2] * ((c2[0].z * basisV[0]) + (c2[1].z * basisV[1]) + (c2[2].z * basisV[2]) + (c2[3].z * basisV[3])) +
                basisU[3] * ((c3[0].z * basisV[0]) + (c3[1].z * basisV[1]) + (c3[2].z * basisV[2]) + (c3[3].z * basisV[3]));
        float z = sum;

        return new Vector32(x, y, z);
    }

    /**
     * Generate mesh data that can be rendered as triangles.
     */
    public TriangleSink tessellate(TriangleSink strategy, int partitions) {
        TriangleSink faceStrategy = (strategy == null ? new TriangleMesh() : strategy);
        Vector32 triangle[] = null;
        // During a row, previousRow collects that row's points while currentRow still holds the
        // row before it.
        Vector32 previousRow[] = new Vector32[partitions + 1];
        Vector32 currentRow[] = new Vector32[partitions + 1];
        Vector32 vectorSwap[] = null;
        // With partitions=2, step is 0.5, so u and v take the values 0, 0.5 and 1. That gives 9
        // samples, 4 cells and 8 triangles.
        float step = 1f / (float) partitions;


        triangle = new Vector32[3];
        for (int row = 0; row <= partitions; row++) {
            for (int col = 0; col <= partitions; col++) {
                triangle[2] = evaluatePatch(col * step, row * step, controlPoints);
                if (col > 0 && row > 0) {
                    // Both triangles include the new point and the point diagonally back from it,
                    // which together split the cell.
                    faceStrategy.addTriangle(triangle[2], previousRow[col - 1], currentRow[col - 1]);
                    faceStrategy.addTriangle(triangle[2], currentRow[col - 1], currentRow[col]);
                }
                // The point is stored only after the triangles are added, so index col-1 already
                // holds this row's left neighbour.
                previousRow[col] = triangle[2];
            }
            // The swap makes the finished row readable as currentRow during the next row.
            vectorSwap = previousRow;
            previousRow = currentRow;
            currentRow = vectorSwap;
        }
        return faceStrategy;
    }

    public TriangleSink tessellate(int partitions) {
        return tessellate(null, partitions);
    }

    public BezierPatch setControlPoint(int column, int row, Vector32 pt) {
        // The arguments come as column then row, but the array is indexed [row][column]. The
        // values are copied into the existing vector, and returning this allows calls to be
        // chained.
        controlPoints[row][column].set(pt);
        return this;
    }
}
