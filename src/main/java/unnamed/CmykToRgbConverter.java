/*
 * Converts one pixel from four channel planes to a packed RGB value, inverting each sample before
 * handing all four to ColorConverter.cmykToRgb.
 */
package unnamed;

public class CmykToRgbConverter extends PixelConverter {

	@Override
	public int getChannelCount() {
		return 4;
	}

	@Override
	public int toRgb(int[][][] imageData, int x, int y, PixelContext color) {
		// Planes are indexed [channel][row][column]; masking keeps the low byte, so a stored 300
		// becomes 44 and then 211 after inversion.
		int c = imageData[0][y][x] & 0xff;
		int m = imageData[1][y][x] & 0xff;
		int yy = imageData[2][y][x] & 0xff;
		int k = imageData[3][y][x] & 0xff;
		c = 255 - c;
		m = 255 - m;
		yy = 255 - yy;
		k = 255 - k;
		int color2 = ColorConverter.cmykToRgb(c, m, yy, k);

		return color2;
	}

}
