/*
 * Reads a box by logging, seeking to its offset and reading an 8-byte header, then handing off to
 * the superclass read starting just past that header.
 */
package unnamed;

import java.io.IOException;

import javax.annotation.Nonnull;

public class UnknownBoxReader
		extends TagDirectory2 {
	private static final ImageLog logger;
	private static final String className;

	@Override
	public void readBox(@Nonnull ImageStream imageStream, long offset) throws IOException {
		logger.logFine(DecodeException.unscramble(""), imageStream, offset);
		byte[] header = new byte[8];
		imageStream.seek(offset);
		imageStream.readFully(header);
		super.readBox(imageStream, offset + (long) header.length);
	}

	static {
		className = UnknownBoxReader.class.getName();
		logger = ImageLog.getLogger(className);
	}
}
