/*
 * Decodes the primary image's pixel data into a WritableRaster. readRaster configures an
 * InterleavedImageDecoder from the reader's values and the image directory, seeks the stream to
 * the directory's data offset, decodes, and logs the elapsed milliseconds.
 */
package unnamed;

import java.awt.image.WritableRaster;
import java.io.IOException;

import javax.imageio.spi.ImageReaderSpi;

public class Jpeg2000RasterReader extends TiffImageReader
{
	private static final ImageLog timer = ImageLog.getLogger(LogText.decode(""));

	@Override
	public WritableRaster readRaster() throws IOException
	{
		timer.logFine(LogText.decode(""), stream);
		long startTime = System.currentTimeMillis();
		InterleavedImageDecoder decoder = new InterleavedImageDecoder();
		final MetadataDirectory dir = ((PrimaryImageInfo) imageInfo).getDirectory();
		final ReaderInfo reader = (ReaderInfo) readerInfo;
		final IndexedValues3 info = reader.getValues();
		decoder.setFirst(info.getFirst());
		decoder.setSecond(info.getSecond());
		// Precision and component mapping are fixed, whatever the directory holds.
		decoder.setPrecision(12);
		decoder.setComponentMapping(new byte[]{0, 1, 1, 2});
		stream.seek(dir.getDataOffset());
		decoder.setDataLength(dir.getDataLength());
		decoder.setFormatCode(dir.getFormat().getCode());
		if (dir.isInterleaved()) {
			// Only entries 1 and 2 of the interleave parameters are used.
			int[] interleaveParams = dir.getInterleaveParams();
			decoder.setInterleaveFactor(interleaveParams[1]);
			decoder.setInterleaveWidth(interleaveParams[2]);
		}
		WritableRaster raster = decoder.decodeRaster(stream, this);
		timer.logFiner(SortedProperties.decodeValue(""), System.currentTimeMillis() - startTime);
		return raster;
	}

	public Jpeg2000RasterReader(ImageReaderSpi originatingProvider)
	{
		// Passes the classes that readRaster later casts imageInfo and readerInfo to.
		super(originatingProvider, ReaderInfo.class, PrimaryImageInfo.class);
	}
}
