/*
 * Image reader service provider that recognises its format by a fixed big-endian int at the start
 * of the input and creates FormatReader instances. canDecode seeks to offset zero, reads one int
 * and compares it with magicNumber, logging the value it found in hex when they differ.
 */
package unnamed;

import com.drew.metadata.file.FileMetadataReader;

import java.io.IOException;
import java.nio.ByteOrder;
import java.util.Locale;

import javax.annotation.Nonnull;
import javax.imageio.ImageReader;

public class ImageReaderProvider extends ImageProcessorSpi {

	private final static String className3 = ImageReaderProvider.class
			.getName();
	private final static ImageLog logger = ImageLog.getLogger(className3);

	private static final int magicNumber = 0x4D524D;

	public ImageReaderProvider() {
		super(FormatText.decode(""),
				FileMetadataReader.F(""), FormatText.decode(""),
				FormatReader.class);
	}

	@Override
	@Nonnull
	public String getDescription(Locale locale) {
		return FileMetadataReader.F("");
	}

	@Override
	@Nonnull
	public ImageReader createReaderInstance(Object extension)
			throws IOException {
		return new FormatReader(this, extension);
	}

	@Override
	public boolean canDecode(@Nonnull ImageInput input) throws IOException {
		// Check our magic number:
		input.setByteOrder(ByteOrder.BIG_ENDIAN);
		input.seek(0L);
		int actualMagicNumber = input.readInt();
		if (actualMagicNumber != magicNumber) {
			// This is not the magic number we expected
			logger.log(FileMetadataReader
					.F(""),
					Integer.toHexString(actualMagicNumber));
			return false;
		}

		return true;
	}

}
