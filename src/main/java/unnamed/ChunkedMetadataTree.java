/*
 * Metadata tree that splits directories by their secondary flag: non-secondary ones count as
 * primary and secondary ones as holding an image, so each falls in exactly one group; getReader
 * casts the tree's directory to ChunkedImageReader.
 */
package unnamed;

public class ChunkedMetadataTree extends ImageMetadataTree
{

	public ChunkedImageReader getReader()
	{
		return (ChunkedImageReader)getDirectory();
	}

	public ChunkedMetadataTree(Source source, ImageStream stream, FormatReader reader)
	{
		super(source, stream, reader);
	}

	@Override
	public boolean isPrimary(MetadataDirectory directory)
	{
		return !directory.isSecondary();
	}

	@Override
	public boolean hasImage(MetadataDirectory directory)
	{
		return directory.isSecondary();
	}

	private static final long VERSION_ID = 1795868418676854749L;
}
