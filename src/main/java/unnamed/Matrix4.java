package unnamed;

/**
 * A 4x4 matrix, indexed m[row][column].
 */
public class Matrix4 {
    public final double[][] m = new double[4][4];

    public Matrix4 set(double... values) {
        // values needs at least 16 entries in row order. Fewer throws
        // ArrayIndexOutOfBoundsException, and extra entries are ignored.
        for (int i = 0; i < 16; i++) {
            m[i / 4][i % 4] = values[i];
        }
        return this;
    }

    /**
     * @return a new point: the given point (with 1 as its fourth coordinate) multiplied by this matrix, divided by
     *         the resulting fourth coordinate where that is neither 0 nor 1
     */
    public Vector32 apply(InterpolatablePoint p) {
        double[] in = { p.getX(), p.getY(), p.getZ(), 1.0 };
        double[] out = new double[4];
        for (int row = 0; row < 4; row++) {
            for (int col = 0; col < 4; col++) {
                out[row] += m[row][col] * in[col];
            }
        }
        double w = out[3];
        // A w of 0 is left undivided to avoid infinities; dividing by a w of 1 would change
        // nothing.
        if (w != 0.0 && w != 1.0) {
            out[0] /= w;
            out[1] /= w;
            out[2] /= w;
        }
        // Narrowed to float, so double precision is lost here.
        return new Vector32((float) out[0], (float) out[1], (float) out[2]);
    }
}
