/*
 * Runnable that hands its image to the owning dialog as the preview image and then refreshes the
 * dialog's static controller. Owner and image are fixed at construction, so each task shows
 * exactly one image.
 */
package unnamed;

import java.awt.image.BufferedImage;

public class ImageRenderTask implements Runnable {

    public final TimelapseDialog owner;

    public final BufferedImage image;

    public ImageRenderTask(TimelapseDialog owner, BufferedImage image){
        this.owner = owner;
        this.image = image;
    }

    @Override
    public void run(){
        owner.setPreviewImage( this.image );
        TimelapseDialog.controller.refresh();
    }
}
