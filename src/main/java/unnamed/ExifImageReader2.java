/*
 * ImageMetadataTree that answers directory questions by asking the MetadataDirectory, and reads
 * image details from its fallback cast to ImageSource2. getImageDimension builds an AWT Dimension
 * from the image descriptor's width and height. setInput appends an ImageEntry for the given
 * stream using the fallback image's offset plus 12, its length, and the entry count and entry size
 * of the fallback directory.
 */
package unnamed;

import java.awt.Dimension;

import javax.annotation.CheckForNull;
import javax.annotation.Nonnull;

public class ExifImageReader2 extends ImageMetadataTree {
    private static final long serialVersionUID = 1795868418676854749L;

    @Override
    public boolean isPrimary(final @Nonnull MetadataDirectory reader) {
        return reader.isRoot();
    }

    @Override
    public boolean hasImage(final @Nonnull MetadataDirectory reader) {
        return reader.containsImage();
    }

    public @Nonnull ImageInfo getImageInfo() {
        // The cast throws ClassCastException if fallback is not an ImageSource2; setInput relies
        // on the same cast.
        return ((ImageSource2)fallback).getInfo();
    }

    @Override
    public @Nonnull Dimension getImageDimension() {
        final ImageDescriptor imageInfo = getImageInfo().getDescriptor();
        return new Dimension(imageInfo.getWidth(), imageInfo.getHeight());
    }

    @Override
    public void setInput(final @Nonnull ImageStream imageInputStream) {
        final ImageInfo imageInfo = ((ImageSource2)fallback).getInfo();
        final MetadataDirectory directoryReaderXmpDirectory = getFallback();
        // The entry starts 12 bytes past the offset recorded in the image info.
        images.add(new ImageEntry(imageInputStream, imageInfo.getOffset() + 12, imageInfo.getLength(), directoryReaderXmpDirectory.getEntryCount(), directoryReaderXmpDirectory.getEntrySize()));
    }

    public ExifImageReader2(@Nonnull final Source reader, @Nonnull final ImageStream imageStream, @Nonnull final FormatReader formatReader) {
        super(reader, imageStream, formatReader);
    }

    @CheckForNull
    public DataHeaderReader getDirectory2() {
        return (DataHeaderReader)getDirectory();
    }
}
