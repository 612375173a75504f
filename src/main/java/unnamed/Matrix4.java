package unnamed;

/**
 * A 4x4 matrix, indexed m[row][column].
 */
public class Matrix4 {
    public final double[][] m = new double[4][4];

    public Matrix4 set(double... values) {
        for (int i = 0; i < 16; i++) {
            m[i / 4][i % 4] = values[i];
        }
        return this;
    }
}
