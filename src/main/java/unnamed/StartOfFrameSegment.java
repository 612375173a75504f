/*
 * Parses a JPEG frame header segment: after the base segment setup it reads a 1-byte precision,
 * 2-byte height and width and a 1-byte component count, then skips the rest of the segment.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

public class StartOfFrameSegment extends JpegSegment
{

	public final int precision;
	public final int height;
	public final int width;
	public final int numComponents;

	public StartOfFrameSegment(int type, byte[] bytes) throws LookupException, IOException
	{
		// Wraps the array in a stream and uses its length as the segment size.
		this(type, bytes.length, new ByteArrayInputStream(bytes));
	}

	public StartOfFrameSegment(int type, int sizeInput, InputStream input) throws LookupException,
																																								IOException
	{
		super(type, sizeInput);
		if (isDebug()) {
			System.out.println(LuvColor.decode("") + sizeInput);
		}
		precision = readByte(Blend.decode((Object) ""), input, LuvColor.decode(""));
		height = read2Bytes(Blend.decode((Object) ""), input, LuvColor.decode(""));
		width = read2Bytes(Blend.decode((Object) ""), input, LuvColor.decode(""));
		numComponents = readByte(Blend.decode((Object) ""), input, LuvColor.decode(""));
		// The four fields take 6 bytes, e.g. sizeInput 17 leaves 11 bytes to skip.
		skipBytes(input, sizeInput - 6, Blend.decode((Object) ""));
		if (isDebug()) {
			System.out.println("");
		}
	}

	public String describe()
	{
		// The number shown is the marker's offset from 0xFFC0, e.g. 2 for 0xFFC2.
		return Blend.decode((Object) "") + (marker - 0xFFC0) + LuvColor.decode("") + getSegmentName() + Blend.decode((Object) "");
	}
}
