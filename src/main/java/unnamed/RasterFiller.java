/*
 * Fills a BufferedImage's data buffer pixel by pixel, asking the subclass's computePixel for each
 * position and writing results in row-major order.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.awt.image.DataBuffer;

public abstract class RasterFiller {

	public abstract int getBandCount();

	public abstract int computePixel(int[][][] samples, int x, int y, SampleSource sampleSource);

	public void reset() {
	}

	public final void fillImage(int[][][] samples, BufferedImage image, SampleSource sampleSource) {
		DataBuffer dataBuffer = image.getRaster().getDataBuffer();
		DebugDumper debugDumper = sampleSource.info;
		int width = debugDumper.flags;
		int height = debugDumper.length;
		for (int y = 0; y < height; ++y) {
			for (int x = 0; x < width; ++x) {
				int pixel = this.computePixel(samples, x, y, sampleSource);
				// Index y * width + x assumes one element per pixel with no row padding.
				dataBuffer.setElem(y * width + x, pixel);
			}
		}
	}
}
