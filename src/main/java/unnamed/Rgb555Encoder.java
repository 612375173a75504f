/*
 * Maps a 0xRRGGBB int to a 16-bit value.
 */
package unnamed;

public class Rgb555Encoder
  implements ByteCodec
{
  public void fillBuffer(byte[] out)
  {
  }

  public int nextValue()
  {
    return 0;
  }

  /**
   * Keeps the top 5 bits of each channel, stores red in bits 10-14, green in 5-9 and blue in 0-4,
   * and sets bit 15. For example, 0xFF8000 gives 0x8000 | 0x7C00 | 0x200 = 0xFE00.
   */
  public int mapValue(int c)
  {
    int b = c >> 3 & 0x1F;
    int g = c >> 11 & 0x1F;
    int r = c >> 19 & 0x1F;
    int v = 0x8000;
    v |= r << 10;
    v |= g << 5;
    v |= b;
    return v;
  }
}
