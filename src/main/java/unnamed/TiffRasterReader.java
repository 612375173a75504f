/*
 * Reads a TIFF-style image through a header that carries a base offset. It reads the metadata
 * directory, then decodes the raw pixel data into a raster. The header is set in the constructor.
 * readMetadata and readIfdEntries must set the stream's base offset from the header before reading
 * and restore it to 0 afterwards. readRaster configures a decoder from header and metadata before
 * decoding.
 */
package unnamed;

import java.awt.image.WritableRaster;
import java.io.IOException;
import java.nio.ByteOrder;

import javax.annotation.Nonnull;
import javax.imageio.spi.ImageReaderSpi;

public class TiffRasterReader extends TiffImageReader {
	
	private static final String CLASS_NAME4 = TiffRasterReader.class.getName();
	
	private static final ImageLogger logger = ImageLogger.getLogger(CLASS_NAME4);
	
	public TiffRasterReader(@Nonnull ImageReaderSpi originatingProvider,Object input) {
		// The header created here is always an ImageSource3, which lets readRaster cast it later.
		super(originatingProvider, LegacyRecord.class, ImageSizeDirectory.class);
		header = new ImageSource3();
	}

	@Override
	@Nonnull
	public Source readMetadata() throws IOException 
	{
		logger.logFine(ReaderMessages.decode((Object) ""), stream);

		header.readHeader(stream);

		// The header's base offset has to be applied before seeking, so that the IFD offset and
		// the directory's offsets resolve relative to it.
		stream.setBaseOffset((long) header.getBaseOffset());
		stream.seek(header.getIfdOffset());
		final long ifdOffset = readFirstIfdOffset(stream, header);
		final MetadataDirectory dir = new MetadataDirectory();
		dir.read(stream, ifdOffset);
		
		// Reset the base offset
		stream.setBaseOffset(0);

		return dir;
	}

	@Override
	public void readIfdEntries(@Nonnull final Source dir) throws IOException
	{
		// The same base-offset window as readMetadata, so entry offsets read by the parent resolve
		// the same way.
		stream.setBaseOffset((long) header.getBaseOffset());
		super.readIfdEntries(dir);
		// Reset the base offset
		stream.setBaseOffset(0);
	}
	
	@Nonnull
	@Override
	public WritableRaster readRaster() throws IOException
	{
		logger.logFine(ReaderMessages.decode((Object) ""), stream);

		final long startTime = System.currentTimeMillis();

		final RawRasterDecoder decoder = new RawRasterDecoder();
		// Plane index and repeat period come from the metadata before the size and layout fields
		// are set below.
		writeHeader(decoder);

		final ImageSource3 idh = (ImageSource3) header;
		ExifDirectoryReader dir = idh.getDirectoryReader();

		long imageDataOffset = dir.getDataOffset();
	    int imageWidth   = dir.getImageInfo().getSize().width;
		int imageHeight  = dir.getImageInfo().getSize().height;

		stream.seek(imageDataOffset);

		logger.logFinest(RecordHeader.decode(""), imageDataOffset, imageWidth, imageHeight);
		decoder.setWidth(imageWidth);                            
		decoder.setHeight(imageHeight);                            	
		// Pixel data is always read as little-endian, whatever the header's byte order.
		decoder.setByteOrder(ByteOrder.LITTLE_ENDIAN);

		int bytePerSample = dir.getImageInfo().getBytesPerSample();
		decoder.setBytesPerSample(bytePerSample);

		// For example, 100 by 50 pixels at 2 bytes per sample gives 5000 / 2 = 2500.
		int streamLength = (imageWidth * imageHeight)/bytePerSample;
		
		decoder.setDataLength(streamLength);

		logger.logFinest(ReaderMessages.decode((Object) ""), decoder);

		// Read image data
		WritableRaster  memImg = decoder.decodeRaster(stream, this);

		logger.logFiner(RecordHeader.decode(""), System.currentTimeMillis() - startTime);

		return memImg;
	}
	
	public void writeHeader(@Nonnull ImageRasterDecoder decoder) {

		// Requires metadata to be a MetadataDirectory and record to be a LegacyRecord; otherwise
		// the casts throw ClassCastException.
		final MetadataDirectory dir = (MetadataDirectory)metadata;
		final MetadataDirectory eid = (MetadataDirectory)dir.getSubDirectory("");

		decoder.setChannelOffsetsFromBytes(new byte[0]);
		decoder.setPlaneIndex(dir.getPlaneEntry().getValue());
		LegacyRecord lcd = (LegacyRecord)record;
		// The repeat period is set only when the record has one, so the decoder keeps its own
		// default otherwise.
		if (lcd.hasRepeatPeriod()) {
			decoder.setRepeatPeriod(lcd.getRepeatPeriod());
		}
	}
	
}
