/*
 * Wraps one rectangular region of an image and a list of filter ops as a Callable, so the region
 * can be handed to an executor; call passes every field to ImageFilterPipeline.filterRegion and
 * returns the image it produces.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.awt.image.BufferedImageOp;
import java.util.concurrent.Callable;

public final class FilterTask2 implements Callable<BufferedImage> {
	public final BufferedImage source;
	public final BufferedImageOp[] filters;
	public final int width, height, x, y;

	public FilterTask2(BufferedImage source, int x, int y, int width, int height, BufferedImageOp[] filters) {
		this.source = source;
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
		this.filters = filters;
	}

	@Override
	public BufferedImage call() throws Exception {
		return ImageFilterPipeline.filterRegion(
				source,
				x, y,
				width, height,
				filters
		);
	}
}
