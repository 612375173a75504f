/*
 * Adds no behavior; passes flags, coordinates and content straight to PacketHeader.
 */
package unnamed;

import java.io.IOException;

public class ByteSegment extends PacketHeader {
	
	public ByteSegment(int flags, int x, int y, byte[] content) throws IOException {
		super( flags,  x,  y, content);
	}

}
