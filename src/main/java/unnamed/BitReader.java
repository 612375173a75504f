/*
 * Reads 12-bit samples from an image stream. It refills a byte block with readFully and unpacks
 * each three-byte group into a two-entry cache, which readBits serves in order; skipBits, reset
 * and getStreamPosition work on the same cursors.
 */
package unnamed;

import java.io.IOException;

import javax.imageio.stream.ImageInputStream;

public class BitReader
  extends BitInput
{
  private int bitsConsumed;
  private int[] bitBuffer;
  
  public BitReader(ImageInputStream input, int bytesPerBlock)
  {
    this.input = input;
    this.bitBuffer = new int[2];
    this.buffer = new byte[bytesPerBlock];
    
    // Both cursors start past their ends, so the first readBits refills both the block and the
    // pair.
    this.bitsConsumed = this.bitBuffer.length;
    this.bufferPos = this.buffer.length;
  }
  
  @Override
  public void reset()
  {
    this.bitsConsumed = this.bitBuffer.length;
    this.bufferPos = this.buffer.length;
  }
  
  @Override
  public void skipBits(int nrOfBits)
  {
    if (nrOfBits % 8 != 0) {
      throw new IllegalArgumentException(BitReaderErrors.decode(""));
    }
    int skippedBytes = nrOfBits / 8;
    this.bufferPos += skippedBytes;
  }
  
  @Override
  public int readBits(int bitOffset)
    throws IOException
  {
    if (bitOffset != 12) {
      throw new IllegalArgumentException(ArgumentErrors.decode(""));
    }
    if (this.bitsConsumed >= this.bitBuffer.length)
    {
      this.bitsConsumed = 0;
      if (this.bufferPos >= this.buffer.length)
      {
        this.bufferPos = 0;
        this.input.readFully(this.buffer);
      }
      // three bytes hold two packed 12-bit values
      int b1 = this.buffer[(this.bufferPos++)] & 0xFF;
      int b2 = this.buffer[(this.bufferPos++)] & 0xFF;
      int b3 = this.buffer[(this.bufferPos++)] & 0xFF;
      
      // Example: bytes 0xAB, 0xCD, 0xEF give 0xABC here and 0xDEF below.
      this.bitBuffer[0] = (b1 << 4 | b2 >>> 4);
      this.bitBuffer[1] = ((b2 & 0xF) << 8 | b3);
    }
    // After the first value the next one starts four bits into b2, so bitPosition is 4; after the
    // second value it is byte aligned at 0.
    this.bitPosition = (this.bitsConsumed == 0 ? 4 : 0);
    
    return this.bitBuffer[(this.bitsConsumed++)];
  }
  
  @Override
  public void setFlag(boolean synced)
  {
    throw new UnsupportedOperationException();
  }
  
  @Override
  public void setMode(int mode)
  {
    if ((mode != 0) && (mode != 4)) {
      throw new IllegalArgumentException(BitReaderErrors.decode(""));
    }
    throw new UnsupportedOperationException();
  }
  
  @Override
  public long getStreamPosition()
    throws IOException
  {
    // One extra byte is added when only the first value of the pair has been read.
    long pos = this.input.getStreamPosition() - this.bufferLength + this.bufferPos + 1L;
    if (this.bitsConsumed == 1) {
      pos += 1L;
    }
    return pos;
  }
}
