/*
 * Packages one filtering job as a Callable, for example for an executor. The constructor stores
 * the sub-image, pixel source, region, box index and operation array, and call passes them
 * unchanged to ImageFilterPipeline.filter.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.awt.image.BufferedImageOp;
import java.util.concurrent.Callable;

public final class ImageFilterTask2 implements Callable<BufferedImage>
{
	public final PixelSource pixelSource;
	public final BufferedImageOp[] ops;
	public final BufferedImage subi;
	public final RenderContext region;
	public final int boxIndex;

	public ImageFilterTask2(BufferedImage s, PixelSource pixelSource, RenderContext region, int boxIndex, BufferedImageOp[] ops)
	{
		this.subi        = s;
		this.pixelSource = pixelSource;
		this.region      = region;
		this.boxIndex    = boxIndex;
		this.ops         = ops;
	}

	@Override
	public BufferedImage call()
		throws Exception
	{
		return ImageFilterPipeline.filter(subi, pixelSource, region, boxIndex, ops);
	}
}
