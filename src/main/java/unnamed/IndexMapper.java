package unnamed;

/**
 * Bit depths of the bands of an image after a colour transform of its first three bands.
 */
public final class IndexMapper {

    private IndexMapper() {
    }

    /**
     * Returns the bit depths that the bands take after the transform: mode 0 keeps them, mode 1 is
     * the reversible transform (Y = (R + 2G + B) / 4, U = B - G, V = R - G), mode 2 the irreversible
     * one (Y Cb Cr). The bands past the third keep their depths. For example, mode 1 on 8-bit bands
     * gives 8, 9 and 9 bits.
     *
     * @param depths bit depths of the bands before the transform
     * @param mode the transform
     * @param out the array to fill, or null for a new one
     */
    public static int[] remap(int[] depths, int mode, int[] out) {
        // Modes 1 and 2 need three bands; mode 0 takes any number.
        if (depths.length < 3 && mode != 0) {
            throw new IllegalArgumentException();
        }
        // A given out array must hold as many bands as depths.
        if (out == null) {
            out = new int[depths.length];
        }
        switch (mode) {
            case 0:
                System.arraycopy(depths, 0, out, 0, depths.length);
                break;
            case 1:
                if (depths.length > 3) {
                    System.arraycopy(depths, 3, out, 3, depths.length - 3);
                }
                // bits of the largest value of each output band (Y), or of its signed range (U, V)
                out[0] = floorLog2(((1 << depths[0]) + (2 << depths[1]) + (1 << depths[2]) - 1) >> 2) + 1;
                out[1] = floorLog2((1 << depths[2]) + (1 << depths[1]) - 1) + 1;
                out[2] = floorLog2((1 << depths[0]) + (1 << depths[1]) - 1) + 1;
                break;
            case 2:
                if (depths.length > 3) {
                    System.arraycopy(depths, 3, out, 3, depths.length - 3);
                }
                out[0] = floorLog2((int) Math.floor((1 << depths[0]) * 0.299 + (1 << depths[1]) * 0.587
                        + (1 << depths[2]) * 0.114) - 1) + 1;
                out[1] = floorLog2((int) Math.floor((1 << depths[0]) * 0.168736 + (1 << depths[1]) * 0.331264
                        + (1 << depths[2]) * 0.5) - 1) + 1;
                out[2] = floorLog2((int) Math.floor((1 << depths[0]) * 0.5 + (1 << depths[1]) * 0.418688
                        + (1 << depths[2]) * 0.081312) - 1) + 1;
                break;
            default:
                throw new IllegalArgumentException();
        }
        return out;
    }

    private static int floorLog2(int x) {
        // The index of the highest set bit: 255 gives 7, and 511 gives 8.
        return 31 - Integer.numberOfLeadingZeros(x);
    }
}
