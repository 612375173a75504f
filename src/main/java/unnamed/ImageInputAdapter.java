/*
 * Serves reads, skips, seeks and positions either from the underlying image stream or, after
 * fillBuffer or setBuffer, from an in-memory ByteBuffer. The buffer is mapped onto stream offsets
 * through bufferBase. fillBuffer needs initDecoder first. It lets an XorStreamDecoder consume
 * length bytes from the image stream and uses the decoder's output as the buffer. resetToStream
 * seeks the real stream to the current logical position and drops the buffer.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;

import javax.imageio.stream.ImageInputStream;

public class ImageInputAdapter
  extends BitAwareImageInputStream
{
  private ImageInputStream imageStream;
  private ByteBuffer buffer;
  private ImageInputStream activeStream;
  private XorStreamDecoder headerReader;
  /**
   * Stream offset of buffer index 0.
   */
  private long bufferBase;

  public int skipBytes(int i)
    throws IOException
  {
    if (this.buffer != null)
    {
      // Does not check the limit; ByteBuffer.position throws if the new position passes it.
      this.buffer.position(i + this.buffer.position());

      return i;
    }

    return this.activeStream.skipBytes(i);
  }

  public long skipBytes(long n)
    throws IOException
  {
    if (this.buffer != null)
    {
      this.buffer.position((int)n + this.buffer.position());

      return n;
    }

    return this.activeStream.skipBytes(n);
  }

  public long getStreamPosition()
    throws IOException
  {
    if (this.buffer != null)
    {
      // For example, with bufferBase 1000 and buffer position 16 this returns 1016.
      return this.bufferBase + this.buffer.position();
    }

    return this.activeStream.getStreamPosition();
  }

  public ImageInputAdapter(ImageInputStream stream) {
    super(stream);
    this.imageStream = stream;
    this.activeStream = stream;
  }

  public void setBuffer(long offset, ByteBuffer buffer) {
    this.bufferBase = offset;
    this.buffer = buffer;
  }

  public int read(byte[] b, int off, int len) throws IOException
  {
    if (this.buffer != null)
    {
      // ByteBuffer.get throws BufferUnderflowException if fewer than len bytes remain, so len is
      // returned only when all of them were copied.
      this.buffer.get(b, off, len);

      return len;
    }

    return this.activeStream.read(b, off, len);
  }

  public int read()
    throws IOException
  {
    if (this.buffer != null)
    {
      return this.buffer.get() & 0xFF;
    }

    return this.activeStream.read();
  }

  public void seek(long pos)
    throws IOException
  {
    if (this.buffer != null)
    {
      // Converts the absolute position to a buffer index; seek(1020) with base 1000 moves to index
      // 20.
      this.buffer.position((int)(pos - this.bufferBase));

      return;
    }

    this.activeStream.seek(pos);
  }

  public void fillBuffer(int length) throws IOException
  {
    if (this.headerReader == null) {
      throw new IllegalArgumentException(ErrorMessages.decode(""));
    }

    // Records the position before decrypting, so buffer index 0 matches the first byte the decoder
    // consumes.
    this.bufferBase = this.activeStream.getStreamPosition();

    this.headerReader.decrypt(this.imageStream, length);

    this.buffer = this.headerReader.getOutput();
  }

  public void initDecoder(int seed)
  {
    this.headerReader = new XorStreamDecoder(seed);
  }

  public void resetToStream()
    throws IOException
  {
    // Must run while the buffer is still set, so that getStreamPosition reports the logical
    // buffered position.
    this.imageStream.seek(getStreamPosition());

    this.buffer = null;

    this.activeStream = this.imageStream;
  }
}
