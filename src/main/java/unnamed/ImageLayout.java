package unnamed;

import java.awt.Dimension;
import java.awt.Insets;
import java.awt.image.BufferedImage;

import javax.annotation.Nonnull;

import solvazo.photo.StringDecoder;

/**
 * Computes the size and the centering insets of the layout for the source
 * <code>{@link BufferedImage}</code>.
 */
public class ImageLayout extends SourceFilter {

	private static final ImageLog log = createLog(
			
			ImageLayout.class);
	
	/**
	 * Returns a <code>Dimension</code> containing the width and height of the destination 
	 * image.
	 *
	 * @param pSource the source image
	 *
	 * @return a <code>Dimension</code>, containing the destination image dimensions
	 */
	@Override
	@Nonnull
	public Dimension getPreferredSize(@Nonnull MetadataContext pSource) {
		log.logCall(LogFormatter.format((Object) ""), pSource);
		
		LayoutSpec op = ((LayoutOperation) 
				pSource.getOperation()).getParameters().getSpec();
		
		Dimension size = op.getSize();
		log.logResult(StringDecoder.decode(""), size);
		
		return size;
	}
	
	/**
	 * Returns an <code>{@link Insets}</code> object indicating the recommended number
	 * of padding or inset pixels for source to fit on the drawable area of the image in this
	 * operation.
	 *
	 *
	 * @param pSource the source image
	 * @return an instance of <code>{@link Insets}</code> indicating the recommended number of
	 * padding or inset pixels.
	 */
	@Override
	@Nonnull
	public Insets getInsets(@Nonnull MetadataContext pSource) {
		LayoutSpec op = ((LayoutOperation) pSource.getOperation()).getParameters().getSpec();
		
		BufferedImage source = pSource.getImage();
		
		int sourceWidth = source.getWidth();
		int sourceHeight = source.getHeight();
		
		Dimension size = op.getSize();
		
		Insets insets = new Insets((sourceHeight - size.height) / 2, 
				                   (sourceWidth - size.width) / 2, 
				                   (sourceHeight - size.height) / 2, 
				                   (sourceWidth - size.width) / 2);
		
		log.logResult(LogFormatter.format((Object) ""), insets);
		
		return insets;
	}
}
