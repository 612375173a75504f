/*
 * Builds one pixel from three 8-bit sample bands at (x, y) by passing them to
 * ColorConverter.labToRgb.
 */
package unnamed;

public class YuvToRgbConverter extends RasterFiller {

  public int computePixel(int[][][] samples, int x, int y, SampleSource source) {
    int band0 = 0xFF & samples[0][y][x];
    int band1 = 0xFF & samples[1][y][x];
    int band2 = 0xFF & samples[2][y][x];
    // Re-centers both bands on zero, so 200 becomes 72 and 0 becomes -128.
    band1 -= 128;
    band2 -= 128;
    int rgb = ColorConverter.labToRgb(band0,band1,band2);
    return rgb;
  }

  public void reset() {
  }

  public int getBandCount() {
    return 3;
  }
}
