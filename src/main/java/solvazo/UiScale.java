package solvazo;

import java.awt.image.BufferedImage;
import java.awt.image.BufferedImageOp;
import java.net.URL;

import javax.imageio.ImageIO;
import javax.swing.JLabel;

import unnamed.ImageOps;
import unnamed.ImageReader2;
import unnamed.Interpolation;
import unnamed.RenderContext;

/**
 * Controls scaling for UI elements.<br>
 * Scales are based on the font size of a default label.<br>
 *
 */
public class UiScale {
   private float scale = 1.0f;

   /**
    * Returns 0.75 times the current scale.<br>
    */
   public float getSmallerScale() {
      return currentScale() * 0.75f;
   }

   /**
    * Returns 0.9 times the current scale.<br>
    */
   public float getSmallScale() {
      return currentScale() * 0.9f;
   }

   /**
    * Returns the default scale, same as the small scale.<br>
    */
   public float getDefaultScale() {
      return getSmallScale();
   }

   /**
    * Returns 0.8 times the current scale.<br>
    */
   public float getMediumScale() {
      return currentScale() * 0.8f;
   }

   /**
    * Returns 1.6 times the current scale.<br>
    */
   public float getHeaderScale() {
      return currentScale() * 1.6f;
   }

   /**
    * Returns 1.2 times the current scale.<br>
    */
   public float getLargeScale() {
      return currentScale() * 1.2f;
   }

   /**
    * Returns half of the current scale.<br>
    */
   public float getHalfScale() {
      return currentScale() * 0.5f;
   }

   /**
    * Returns 1.4 times the current scale.<br>
    */
   public float getXLargeScale() {
      return currentScale() * 1.4f;
   }

   /**
    * Returns the current scale based on the label font size; reduced by 10% when not in HiDPI mode.<br>
    */
   public float currentScale() {
      if (!SolvaZoMain.isHiDpi())
         return measureLabel.getFont().getSize() * scale * 0.9f;
      return measureLabel.getFont().getSize() * scale;
   }

   /**
    * Returns scale for images.<br>
    */
   public float getBaseScale() {
      return currentScale();
   }

   /**
    * Returns float value scaled each time current scale is called, using passed in ratio.<br>
    * 
    * @param aFloatParam
    * @param aScaleRatio
    */
   public float interpolateScale(final float aFloatParam, final float aScaleRatio) {
      return aFloatParam * (1 + (scale - 1) * aScaleRatio);
   }

   /**
    * Returns int value scaled according to passed in ratio.<br>
    * 
    * @param aIntParam
    * @param aScaleRatio
    */
   public int scaleIntBy(final int aIntParam, final float aScaleRatio) {
      return (int) interpolateScale(aIntParam, aScaleRatio);
   }

   /**
    * Returns float value scaled each time current scale is called.<br>
    * 
    * @param aFloatParam
    */
   public float scaleFloat(final float aFloatParam) {
      return aFloatParam * scale;
   }

   /**
    * Returns int value scaled each time current scale is called.<br>
    * 
    * @param aIntParam
    */
   public int scaleInt(final int aIntParam) {
      return (int) ((aIntParam / 16.0f) * 16.0f * (scale));
   }

   /**
    * Loads an image without rescaling it.<br>
    * 
    * @param anURL
    */
   public BufferedImage loadImage(final URL anURL) {
      return loadImage(anURL, -1);
   }

   /**
    * Loads an image and rescales it according to widthTarget<br>
    * Used to import images with size double or double-double or ... as specified by widthTarget, and downsized by the same ratio.<br>
    * 
    * @param anURL
    * @param aWidth
    */
   public BufferedImage loadImage(final URL anURL, final int aWidth) {
      return loadImage(anURL, aWidth, 1.0f);
   }

   /**
    * Loads an image and rescales it according to widthTarget and a scale factor.<br>
    * Used to import images with size double or double-double or ... as specified by widthTarget, and downsized by the same ratio then multiplied by the scale factor.<br>
    * 
    * @param anURL
    * @param aWidth
    * @param anUpscaleRatio
    */
   public BufferedImage loadImage(final URL anURL, final int aWidth, final float anUpscaleRatio) {
      try {
         ImageIO.setUseCache(false);
         BufferedImage img = ImageIO.read(anURL);
         if (img == null) {
            // the resource names are blank texts: what they name is no image
            return new BufferedImage(Math.max(aWidth, 1), Math.max(aWidth, 1), BufferedImage.TYPE_INT_ARGB);
         }
         float divisor = 1.0f;
         if (aWidth > -1) {
            divisor = img.getWidth() / aWidth;
         }
         if (divisor != 1.0f) {
            img = ImageOps.resample(img, Interpolation.BILINEAR, RenderContext.HIGH,
                  (int) (img.getWidth() * (1 + (scale - 1) * anUpscaleRatio) / divisor),
                  (int) (img.getHeight() * (1 + (scale - 1) * anUpscaleRatio) / divisor), new BufferedImageOp[] { ImageOps.DEFAULT_OP });
         }
         return img;
      } catch (final Throwable ex) {
         MainFrame.logger.error("Could not load image resource: " + anURL, ex); //$NON-NLS-1$
      }
      // the resource names are blank texts: an image that cannot be read is left empty (transparent) at its size
      return new BufferedImage(Math.max(aWidth, 1), Math.max(aWidth, 1), BufferedImage.TYPE_INT_ARGB);
   }

   public static UiScale getInstance() {
      if (instance == null)
         instance = new UiScale();
      return instance;
   }

   private static UiScale instance = null;

   /**
    * Sets the UI scale.<br>
    * 
    * @param aScale
    */
   public void setScale(final float aScale) {
      scale = aScale;
   }

   /**
    * Returns runtime adjustable current scale value.<br>
    */
   public float getScale() {
      return scale;
   }

   /**
    * Label used to retrieve the font size in currentScale().<br>
    */
   private static final JLabel measureLabel = new JLabel(ImageReader2.decode("")); //$NON-NLS-1$
}
