package unnamed;

/**
 * Decoder of hidden texts. The texts are blank, so it returns them as given.
 */
public final class TypeNameStrings {

    private TypeNameStrings() {
    }

    /**
     * decode, decodeString and lookup all return text.toString(). A null text throws
     * NullPointerException.
     */
    public static String decode(Object text) {
        return text.toString();
    }

    public static String decodeString(Object text) {
        return text.toString();
    }

    public static String lookup(Object text) {
        return text.toString();
    }

    /**
     * Bilinear interpolation inside a grid cell.
     *
     * @param x the point's first coordinate
     * @param y the point's second coordinate
     * @param x1 the cell's first coordinate at its low corner
     * @param y1 the cell's second coordinate at its low corner
     * @param x2 the cell's first coordinate at its high corner
     * @param y2 the cell's second coordinate at its high corner
     * @param v11 the value at (x1, y1)
     * @param v21 the value at (x2, y1)
     * @param v12 the value at (x1, y2)
     * @param v22 the value at (x2, y2)
     * @return the value at (x, y); along a side where the cell has no width, the low corner's values
     */
    public static float interpolate(float x, float y, float x1, float y1, float x2, float y2, float v11, float v21,
            float v12, float v22) {
        // tx and ty are not clamped, so a point outside the cell extrapolates linearly.
        float tx = x2 != x1 ? (x - x1) / (x2 - x1) : 0.0f;
        float ty = y2 != y1 ? (y - y1) / (y2 - y1) : 0.0f;
        // Example: the cell (0,0) to (2,2) with v11=0, v21=2, v12=2, v22=4, at (1,1). Then tx = ty
        // = 0.5, low = 1, high = 3, and the result is 2.
        float low = v11 + (v21 - v11) * tx;
        float high = v12 + (v22 - v12) * tx;
        return low + (high - low) * ty;
    }
}
