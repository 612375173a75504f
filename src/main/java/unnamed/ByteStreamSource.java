package unnamed;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

/**
 * Byte stream source that carries a header.
 */
public class ByteStreamSource extends ByteSource {
	public final StreamHeader header;

	public ByteStreamSource(StreamHeader h, int size, byte[] bytes) throws ImageFormatException, IOException {
		this(h, size, bytes.length, new ByteArrayInputStream(bytes));
	}

	/**
	 * @param h A StreamHeader
	 * @param offset
	 *            Offset from start of stream
	 * @param count
	 *            number of bytes in stream from offset above
	 * @param source
	 *            the InputStream
	 * @throws ImageFormatException
	 * @throws IOException
	 */
	public ByteStreamSource(StreamHeader h, final int offset, final int count, final InputStream source)
			throws ImageFormatException, IOException {
		super(offset, count, source);
		this.header = h;
	}

	public ParseResult read(final Map env) throws ImageFormatException, IOException {
		if (!new StreamParser().canParse(data)) {
			return null;
		}

		ParseResult g = new StreamParser().parse(data, env);
		return g;
	}

	public boolean isValid() throws ImageFormatException, IOException {
		return new StreamParser().canParse(data);
	}

}
