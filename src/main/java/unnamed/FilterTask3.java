/*
 * Packages the filtering of one tile as a Callable for use with an executor: call hands the stored
 * image, tile coordinates and operation array to ImageFilterPipeline.apply and returns the image
 * it produces.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.awt.image.BufferedImageOp;
import java.util.concurrent.Callable;

public final class FilterTask3 implements Callable<BufferedImage>
{
    public final BufferedImageOp[] ops;
    public final BufferedImage image;
    public final int tileX;
	public final int tileY;

	public FilterTask3(BufferedImage image, int tileX, int tileY, BufferedImageOp[] op)
	{
		this.image = image;
		this.tileX = tileX;
		this.tileY = tileY;
		this.ops = op;
	}

	@Override
	public BufferedImage call() throws Exception
	{
		return ImageFilterPipeline.apply(image, tileX, tileY, ops);
	}
}
