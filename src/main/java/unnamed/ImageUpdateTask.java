/*
 * Runnable that hands a preview image to its TimelapseDialog owner and then enables the owner's
 * preview slider, in that order.
 */
package unnamed;

import java.awt.image.BufferedImage;

public class ImageUpdateTask implements Runnable
{
	public final TimelapseDialog owner;
	public final BufferedImage previewImage;

	public ImageUpdateTask(TimelapseDialog owner, BufferedImage previewImage)
	{
		this.owner = owner;
		this.previewImage = previewImage;
	}

	@Override
	public void run()
	{
		this.owner.setPreviewImage(this.previewImage);
		this.owner.previewSlider.setEnabled(true);
	}

}
