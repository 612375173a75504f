/*
 * Finds the image orientation recorded in the metadata and rotates the image to match. process
 * reads the angle into the rotation field and reports a nonzero value to the context.
 * applyRotation later uses that field to replace the context's image. So process must run before
 * applyRotation, or no rotation takes place. rotate builds a new image with swapped width and
 * height for quarter turns and draws the source into it through a rotation transform.
 */
package unnamed;

import com.drew.metadata.iptc.Iso2022Converter;

import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;
import java.awt.image.ColorModel;
import java.awt.image.Raster;
import java.awt.image.SampleModel;
import java.awt.image.WritableRaster;
import java.util.Properties;

import javax.annotation.Nonnull;

public class OrientationCorrector extends ImageProcessor{

	/**
	 * Angle in degrees from the last process call, shared with applyRotation; it is 0 until
	 * process runs.
	 */
	private int rotation;
	private static final ImageLog LOG = getLogger(OrientationCorrector.class);
	
	public OrientationCorrector() {
		super(Defaults.PRIMARY, Defaults.SECONDARY);
	}

	@Override 
	public void process(@Nonnull MetadataContext context) {
		LOG.trace(Iso2022Converter.F(""), context);
		rotation = readRotation(context);
		if (rotation != 0) {
			context.setRotation(rotation);					
		}
	}
	
	@Nonnull
	private static Properties extractProperties(@Nonnull BufferedImage image) {
		Properties result = new Properties();
		String[] names = image.getPropertyNames();
		if (names != null) {
			for (int i = 0; i < names.length; i++) {
				String name = names[i];
				Object value = image.getProperty(name);
				result.setProperty(name, value.toString());
			}
		}
		return result;
	}	
	
	/**
	 * The root directory's orientation wins, and the fallback is used only when the root has none.
	 * ENCODING_8 gives -90, ENCODING_6 gives 90, and any other value or no orientation gives 0.
	 */
	public int readRotation(@Nonnull MetadataContext context) {
		ImageMetadataTree metadata = (ImageMetadataTree) context.getMetadata();
		MetadataDirectory rootDirectory = metadata.getRoot();
		MetadataDirectory fallbackDirectory = metadata.getFallback();
		TextEncoding orientationEnum = null;
		int angle = 0;
		if (rootDirectory.hasOrientation()) {
			orientationEnum = rootDirectory.getOrientation();
		} else if (fallbackDirectory.hasOrientation()){
			orientationEnum = fallbackDirectory.getOrientation();
		}
		if (orientationEnum == TextEncoding.ENCODING_8) {
			angle = -90;
		}
		if (orientationEnum == TextEncoding.ENCODING_6) {
			angle = 90;
		}
		LOG.debug(Messages2.get(""), orientationEnum, angle);
		return angle;
	}	
	
	@Nonnull
	public static BufferedImage rotate(@Nonnull BufferedImage image, int degrees) {
		LOG.debug(Iso2022Converter.F(""), degrees);
		logImage(LOG, Messages2.get(""),  image);
		SampleModel sm = image.getSampleModel();
		
		// Negative angles are shifted into the positive range, so -90 becomes 270 and matches the
		// 270 case below.
		if (degrees < 0)
			degrees += 360;
		if (degrees == 90 || degrees == 270)
			sm = sm.createCompatibleSampleModel(image.getHeight(),image.getWidth());
		WritableRaster wr = Raster.createWritableRaster(sm, null);
		ColorModel cm = image.getColorModel();
		BufferedImage result = new BufferedImage(cm, wr, false, extractProperties(image));
		Graphics2D g2d = (Graphics2D) result.getGraphics();
		
		try {
			double ar = Math.toRadians(degrees);
			AffineTransform rat = AffineTransform.getRotateInstance(ar);
			g2d.transform(rat);
			int drawLocationX = 0;
			int drawLocationY = 0;
			// shift the drawing origin so the rotated image lands inside the target raster
			switch (degrees) {
				case 90:
					drawLocationX = 0;
					drawLocationY = -image.getHeight();
					break;
				case 270:
					drawLocationX = -image.getWidth();
					drawLocationY = 0;
					break;
				case 180:
					drawLocationX = -image.getWidth();
					drawLocationY = -image.getHeight();
					break;
				}
			g2d.drawImage(image, drawLocationX, drawLocationY, null);
		} finally {
			// The graphics context is released even if drawing throws.
			g2d.dispose();
		}
		logImage(LOG, Iso2022Converter.F(""),  result);
		return result;
	}
	
	public void applyRotation(@Nonnull MetadataContext context) {
		LOG.trace(Messages2.get(""), context);
		if (rotation != 0) {
			context.setImage(rotate(context.getImage(), rotation));						
		}
	}
	
}
