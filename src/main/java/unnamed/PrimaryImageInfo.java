/*
 * The metadata view of the primary image. The directory is treated as a PrimaryDirectory, and the
 * image size is taken from it.
 */
package unnamed;

import java.awt.Dimension;

import javax.annotation.Nonnull;

public class PrimaryImageInfo extends ImageMetadataTree {

	@Nonnull
	public PrimaryDirectory getInfo() {
		return (PrimaryDirectory) this.getDirectory();
	}

	@Override
	public boolean hasImage(@Nonnull final MetadataDirectory aDirectory) {
		// Gives the inverse of isPrimary: it is true only for directories that are not the primary
		// image.
		return !aDirectory.isPrimaryImage();
	}

	public PrimaryImageInfo(@Nonnull final Source primaryIFD, @Nonnull final ImageStream iis,
			@Nonnull final FormatReader aImageCodec) {
		super(primaryIFD, iis, aImageCodec);
	}

	@Override
	public boolean isPrimary(@Nonnull final MetadataDirectory aDirectory) {
		return aDirectory.isPrimaryImage();
	}

	@Nonnull
	@Override
	public Dimension getImageDimension() {
		IndexedValues3 dimension = this.getInfo().getImageSize();
		// The first and second values of the image size become the width and height.
		return new Dimension(dimension.getValue1(), dimension.getValue2());
	}
}
