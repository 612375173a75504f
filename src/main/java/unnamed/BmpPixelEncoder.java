/*
 * Supplies a 24-bit, palette-free pixel layout to the BMP writer base and packs an image into rows
 * of blue, green and red bytes, bottom row first, each row padded with zeros to a multiple of four
 * bytes.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class BmpPixelEncoder extends BmpWriterBase
{

  @Override
  public int getPaletteSize()
  {
    return 0;
  }

  @Override
  public int getBitsPerPixel()
  {
    return 24;
  }

  @Override
  public void writePalette(EndianOutputStream dos) throws IOException
  {
    // no extra header fields
  }

  @Override
  public byte[] packPixels(BufferedImage image)
  {
    int w = image.getWidth();
    int h = image.getHeight();

    ByteArrayOutputStream out = new ByteArrayOutputStream();
    // Counts bytes over all rows; since each row is padded up to a multiple of four, cnt % 4 gives
    // that row's padding. A width of 5 gives 15 bytes, so one zero byte is added.
    int cnt = 0;

    for (int y = h - 1; y >= 0; y--)
    {
      for (int i = 0; i < w; i++)
      {
        // Spec is B, G, R
        int argb = image.getRGB(i, y);
        // The alpha byte is dropped.
        int rgb = argb & 0x00ffffff;
        int r = (rgb >> 16) & 0xff;
        int g = (rgb >> 8) & 0xff;
        int b = (rgb >> 0) & 0xff;
        out.write(b);
        out.write(g);
        out.write(r);
        cnt += 3;
      }

      // BMP needs to align to 32bit rows... 
      while ((cnt % 4) != 0)
      {
        out.write(0);
        cnt++;
      }
    }

    return out.toByteArray();
  }
}
