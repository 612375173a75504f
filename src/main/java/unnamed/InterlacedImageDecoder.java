/*
 * Decodes an image stored in seven interlaced passes, each covering a denser grid of pixels, and
 * writes every pixel straight into a BufferedImage. decodePasses walks the pass tables and reads
 * one byte buffer per grid row through readRows. It wraps that buffer in a TileBuffer and hands
 * each pixel of the row to writePixel.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;

public class InterlacedImageDecoder extends TileDecoder
{
    /**
     * Entry i of these four tables gives pass i+1: start column, start row, column step and row
     * step. Pass 1 takes every eighth pixel of every eighth row from (0,0), and pass 7 takes every
     * pixel of the odd rows.
     */
    public static final int startColumns[] = { 0, 4, 0, 2, 0, 1, 0 };
    public static final int startRows[] = { 0, 0, 4, 0, 2, 0, 1 };
    public static final int columnSteps[] = { 8, 8, 4, 4, 2, 2, 1 };
    public static final int rowSteps[] = { 8, 8, 8, 4, 4, 2, 2 };
    public static final int fallbackSteps[] = new int[0];
    public static final int fallbackStarts[] = new int[0];
    
    public InterlacedImageDecoder(int width, int height,
                                  InputStream input,
                                  BufferedImage image,
                                  int tileWidth, int tileHeight,
                                  int band,
                                  ColorModel colorModel,
                                  Palette colorMap,
                                  DecodeOptions options)
    {
        super(width, height, input, image, tileWidth, tileHeight, band, colorModel, colorMap, options);
    }


    /**
     * Decodes the image in seven interlaced passes, reading the rows of each
     * pass and writing the pixels into the image.
     * 
     * @throws IOException in case of any IO errors.
     */
    public void decodePasses()
        throws LookupException, IOException
    {
        for (int pass = 1; pass <= 7; pass++)
        {
            byte tmpBuf[] = null;
            // Here c counts image rows and r counts columns; a pass whose start row is at or past
            // the height reads nothing.
            int c = startRows[pass - 1];
            int r;
            boolean moreCols = c < height;
            for (; c < height;
                 c += rowSteps[pass - 1])
            {
                r = startColumns[pass - 1];
                // A start column at or past the width skips reading for this row, so a
                // 1-pixel-wide image reads nothing in passes 2, 4 and 6.
                if (r < width)
                {
                    int i = 0;

                    // Pixels in this row of the pass: for width 10 in pass 6 (start 1, step 2) it
                    // is 1 + (10 - 1 - 1) / 2 = 5, at columns 1, 3, 5, 7 and 9.
                    int rowsOnTile = 1 + ((width - startColumns[pass - 1]) - 1)
                            / columnSteps[pass - 1];
                    int pixelsOnTile = tileWidth * rowsOnTile;
                    int bytesOnTile = bytesFor(pixelsOnTile);
                    // Within a pass the previous row's buffer is passed back to readRows; it
                    // starts as null on each pass.
                    tmpBuf = readRows(input, bytesOnTile, tmpBuf, options);
                    TileBuffer tile = new TileBuffer(tmpBuf, tileWidth,
                                                     tileHeight);

                    int deltaRow = columnSteps[pass - 1];
                    for (; r < width; )
                    {
                        // i is the pixel's position within this pass row, and readPixel uses it to
                        // index the tile.
                        writePixel(r, c, image, tile, band, i, colorModel,
                                   colorMap);
                        r += deltaRow;
                        i++;
                    }
                }

            }
        }

    }


    /**
     * Reads pixel number index from the tile and stores it with setRGB as a packed ARGB int.
     */
    private void writePixel(int x, int y,
                            BufferedImage image,
                            TileBuffer tile,
                            int band,
                            int index,
                            ColorModel colorModel,
                            Palette colorMap)
        throws LookupException, IOException
    {
        int pixel = this.readPixel(tile, index);
        image.setRGB(x, y, pixel);
    }

}
