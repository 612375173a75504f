/*
 * Converts 8-bit palette indices to opaque ARGB pixels through a 256-entry table built once from a
 * planar palette.
 */
package unnamed;

public class PaletteTable extends RasterFiller {
    private final int[] table;

    public PaletteTable(final byte[] paletteBytes) {
        table = new int[256];

        // paletteBytes holds 256 reds, then 256 greens, then 256 blues, so it needs at least 768
        // bytes; index 5 reads bytes 5, 261 and 517.
        for (int i = 0; i < 256; i++) {
            final int r = 0xff & paletteBytes[0 + i];
            final int g = 0xff & paletteBytes[256 + i];
            final int b = 0xff & paletteBytes[512 + i];
            final int a = 0xff;

            final int argb = ((0xff & a) << 24) |
                    ((0xff & r) << 16) |
                    ((0xff & g) << 8) |
                    ((0xff & b) << 0);

            table[i] = argb;
        }
    }

    public int computePixel(final int[][][] bandPixels, final int x, final int y, final SampleSource raster) {
        // Only band 0 is read, and masking with 0xff keeps the index in 0..255, so it always fits
        // the table.
        final int idx = 0xff & bandPixels[0][y][x];
        final int argb = table[idx];
        return argb;
    }

    public int getBandCount() {
        return 1;
    }
}
