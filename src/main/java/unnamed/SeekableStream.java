/*
 * Combines byte reading and writing with a positioned stream whose position, length and seek
 * target are all int values, adding readFully, close and single-value read and write.
 */
package unnamed;

import java.io.EOFException;
import java.io.IOException;

public interface SeekableStream extends ByteStreamReader,ImageDataOutput{
	public void seek(int pos) throws IOException;
	
	public void readFully(byte[] b, int off, int len) throws IOException;
	
	public int getPos() throws IOException;
	
	public int length() throws IOException;
	
	public void close() throws IOException;
	
	public int read() throws EOFException,IOException;
	
	public void write(int c)throws IOException;
}
