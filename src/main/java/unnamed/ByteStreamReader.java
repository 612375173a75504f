/*
 * Declares reads of fixed-width primitive values from a binary stream, each able to throw
 * EOFException or IOException, plus a byte skip and a query for the reader's byte ordering. The
 * unsigned reads return the next wider type, int for a byte or short and long for an int, so every
 * unsigned value fits without turning negative.
 */
package unnamed;

import java.io.EOFException;
import java.io.IOException;

/**
 * Reads primitive values from a binary stream.
 */
public abstract interface ByteStreamReader
{
  public abstract int skipBytes(int count)
    throws EOFException, IOException;
  
  public abstract double readDouble()
    throws EOFException, IOException;
  
  public abstract byte readByte()
    throws EOFException, IOException;
  
  public abstract float readFloat()
    throws EOFException, IOException;
  
  public abstract long readUnsignedInt()
    throws EOFException, IOException;
  
  public abstract int readUnsignedByte()
    throws EOFException, IOException;
  
  public abstract int readUnsignedShort()
    throws EOFException, IOException;
  
  public abstract short readShort()
    throws EOFException, IOException;
  
  public abstract long readLong()
    throws EOFException, IOException;
  
  /**
   * Returns the byte ordering used by this reader.
   */
  public abstract int getByteOrdering();
  
  public abstract int readInt()
    throws EOFException, IOException;
}
