/*
 * Writes bitmap data that uses a palette. The constructor picks 1, 4 or 8 bits per pixel from the
 * palette size. writePalette emits four bytes per entry. packPixels maps each pixel's RGB to a
 * palette index and packs the rows at that depth.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class PaletteBitmapWriter
  extends BmpWriterBase
{
  public PaletteBitmapWriter(IndexedValues palette)
  {
    this.palette = palette;
    // Up to 2 entries use 1 bit and up to 16 entries use 4 bits. Anything larger, such as 17
    // entries, uses 8 bits.
    if (palette.next() <= 2) {
      this.bitsPerPixel = 1;
    } else if (palette.next() <= 16) {
      this.bitsPerPixel = 4;
    } else {
      this.bitsPerPixel = 8;
    }
  }
  
  // entries are written in blue, green, red, reserved order
  public void writePalette(EndianOutputStream out)
    throws IOException
  {
    for (int i = 0; i < this.palette.next(); i++) {
      // The alpha byte, if the palette entry has one, is not written.
      int rgb = this.palette.lookup(i);
      int red = 0xFF & rgb >> 16;
      int green = 0xFF & rgb >> 8;
      int blue = 0xFF & rgb >> 0;
      out.write(blue);
      out.write(green);
      out.write(red);
      out.write(0);
    }
  }
  
  // rows are written bottom-up and each row is padded to a multiple of 4 bytes
  public byte[] packPixels(BufferedImage image)
  {
    int width = image.getWidth();
    int height = image.getHeight();
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    
    int bitBuffer = 0;
    int bitCount = 0;
    int byteCount = 0;
    
    for (int y = height - 1; y >= 0; y--) {
      for (int x = 0; x < width; x++) {
        int argb = image.getRGB(x, y);
        // Drops alpha so the palette lookup sees only the colour.
        int rgb = 0xFFFFFF & argb;
        int index = this.palette.decode(rgb);
        if (this.bitsPerPixel == 8) {
          out.write(0xFF & index);
          byteCount++;
        } else {
          // Packs from the most significant bit down, so at 4 bits the indices 3 and 7 give the
          // byte 0x37.
          bitBuffer = bitBuffer << this.bitsPerPixel | index;
          bitCount += this.bitsPerPixel;
          // Because 8 is a multiple of both 1 and 4, bitCount reaches exactly 8 and no bits carry
          // over.
          if (bitCount >= 8) {
            out.write(0xFF & bitBuffer);
            byteCount++;
            bitBuffer = 0;
            bitCount = 0;
          }
        }
      }
      
      // Flushes a partial last byte, aligned to the left. For example, a 3-pixel row at 4 bits
      // ends with index 5 written as 0x50.
      if (bitCount > 0)
      {
        bitBuffer <<= 8 - bitCount;
        out.write(0xFF & bitBuffer);
        byteCount++;
        bitBuffer = 0;
        bitCount = 0;
      }
      
      // byteCount runs across rows, but each earlier row ended on a multiple of 4, so this pads
      // every row. For example, a 5-pixel row at 8 bits gets 3 zero bytes.
      while (byteCount % 4 != 0) {
        out.write(0);
        byteCount++;
      }
    }
    
    return out.toByteArray();
  }
  
  public int getPaletteSize() {
    return this.palette.next();
  }
  
  public int getBitsPerPixel() {
    return this.bitsPerPixel;
  }
  
  private final IndexedValues palette;
  private final int bitsPerPixel;
}
