/*
 * Packet header that, after the superclass takes the common fields, reads three numbers from the
 * extra bytes in order: bit depth, width, then height.
 */
package unnamed;

import com.twelvemonkeys.imageio.color.UInt32ColorModel;

import java.io.ByteArrayInputStream;
import java.io.IOException;

public class BitmapHeader extends PacketHeader {
	final public int width;
	final public int height;
	final public int bitDepth;
	public BitmapHeader(int packetId, int totalSize, int qSpriteCount, byte[] otherBytes) throws LookupException, IOException{
		super(packetId, totalSize, qSpriteCount, otherBytes);
		ByteArrayInputStream baos = new ByteArrayInputStream(otherBytes);
		// All three reads share one stream, so each consumes the bytes after the previous one;
		// reordering these lines changes which bytes land in which field.
		bitDepth = readIntField(UInt32ColorModel.F(""), baos, TextPartB.decode(""));
    width =   readIntField(UInt32ColorModel.F(""), baos, TextPartB.decode(""));
    height =  readField(UInt32ColorModel.F(""), baos, TextPartB.decode(""));
	}
}
