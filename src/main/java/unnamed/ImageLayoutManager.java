/*
 * Works out a page's preferred size and its insets from the primary metadata directory of an
 * image, taking the page orientation into account. The preferred size is the stored dimensions
 * times the scale factors, or times defaultScale when no scale is stored, rotated to the
 * orientation. The insets place the stored region inside the actual image.
 */
package unnamed;

import java.awt.Dimension;
import java.awt.Insets;

import javax.annotation.Nonnull;

public class ImageLayoutManager extends PageLayoutBase {

	@Nonnull
	@Override
	public Dimension preferredLayoutSize(@Nonnull MetadataContext a) {

		LOGGER.logFine(ArrayIterator.unscramble(""), a);

		ImageMetadataTree tree = (ImageMetadataTree)a.getTree();
		MetadataDirectory primary = tree.getPrimary();

		// Find bounds of page
		NumberElement[] dims = primary.getDimensions();
		NumberElement[] sizes = primary.hasScale()
				? primary.getScaledDimensions() : defaultScale;

		// The dimensions are rounded before scaling and rounded again after. For example, 1000x500
		// with scale (0.5, 2.0) gives 500x1000.
		int dimWidth = (int) Math.round(dims[0].doubleValue());
		int dimHeight = (int) Math.round(dims[1].doubleValue());

		int targetWidth = (int) Math.round(dimWidth * sizes[0].doubleValue());
		int targetHeight = (int) Math.round(dimHeight * sizes[1].doubleValue());

		int rotation = getRotation(a.getOrientation());

		// Turn the size to match the page orientation
		Dimension size = rotate(new Dimension(targetWidth, targetHeight), rotation);

		LOGGER.logFiner(MessageStrings.decodeString((Object) ""), size);

		return size;
	}


	@Nonnull
	@Override
	public Insets calculateInsets(@Nonnull MetadataContext a) {

		LOGGER.logFine(ArrayIterator.unscramble(""), a);

		ImageMetadataTree tree = (ImageMetadataTree)a.getTree();
		MetadataDirectory primary = tree.getPrimary();

		NumberElement[] offsets = primary.getOffsets();
		NumberElement[] dims = primary.getDimensions();

		int imageWidth = a.getImage().getWidth();
		int imageHeight = a.getImage().getHeight();

		// Offsets and dimensions are rounded to whole pixels before the insets are built.
		int left = (int) Math.round(offsets[0].doubleValue());
		int top = (int) Math.round(offsets[1].doubleValue());
		int width = (int) Math.round(dims[0].doubleValue());
		int height = (int) Math.round(dims[1].doubleValue());

		int rotation = getRotation(a.getOrientation());

		// Quarter turns swap the axes
		if (rotation == 90 || rotation == 270) {

			int swap = width;
			width = height;
			height = swap;

			swap = left;
			left = top;
			top = swap;
		}

		LOGGER.logInfo(MessageStrings.decodeString((Object) ""),
				imageWidth, imageHeight, left, top, width, height);

		// Bottom and right are whatever remains of the image. An 800x600 image with offset (10,20)
		// and size 700x500 gives top 20, left 10, bottom 80, right 90. A region wider or taller
		// than the image gives negative insets.
		Insets insets = new Insets(
				top,
				left,
				imageHeight - top - height,
				imageWidth - left - width
		);

		LOGGER.logFiner(ArrayIterator.unscramble(""), insets);

		return insets;
	}

	/**
	 * This field must stay above LOGGER, because static fields initialise in textual order and
	 * LOGGER reads it.
	 */
	private static final String CLASS_NAME = ImageLayoutManager.class.getName();
	private static final ImageLog LOGGER = ImageLog.getLogger(CLASS_NAME);

}
