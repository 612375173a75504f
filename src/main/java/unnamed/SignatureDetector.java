package unnamed;

import java.io.IOException;

import javax.annotation.Nonnull;

/**
 * Detects a format by comparing the first three bytes of the stream with a known signature.
 */
public class SignatureDetector extends FormatReader
{
	public static final int HEADER_SIZE = 12;
	private boolean matched;

	@Override
	public int getSize()
	{
		if (matched)
			return HEADER_SIZE;
		return 0;
	}

	@Override
	public void handleEvent(@Nonnull ImageStream stream) throws IOException
	{
		stream.mark();
		byte[] header = new byte[HEADER_SIZE];
		stream.seek(0L);
		stream.readFully(header);
		String str = new String(header, 0, 3);
		matched = str.equals(BoundingBox.decode(""));
		stream.reset();
	}

}
