/*
 * Decodes a raster stored as a grid of JPEG-coded tiles into a 16-bit buffer that holds three
 * samples per pixel. Each tile's offset comes from lookupTable. Each decoded sample goes into one
 * band, chosen by the pixel's 2x2 filter position through channelOffsets, and the stream's byte
 * order is switched to big-endian only for the duration.
 */
package unnamed;

import com.drew.lang.ByteTrie;

import java.awt.image.DataBufferUShort;
import java.awt.image.WritableRaster;
import java.io.IOException;
import java.nio.ByteOrder;

import javax.imageio.stream.ImageInputStream;

/**
 * RasterDecoder subclasses implement various image compression models used by
 * the model defined in this reader.
 */
public class ImageDecoder extends ImageRasterDecoder {
  
  @Override
  public boolean usesAlternateLayout() {
    return planeIndex == PixelLayout.PLANAR.getValue();
  }
  
  @Override
  public void decodeAlternate(ImageStream stream, WritableRaster destination, BaseImageReader reader) throws IOException {
    LOGGER.logFinest(TextPartB.message(""), stride, padding);
    LOGGER.logFinest(ByteTrie.F(""), sampleGap, rowStep);

    ByteOrder backup = stream.getByteOrder();
    stream.setByteOrder(ByteOrder.BIG_ENDIAN);

    DataBufferUShort buffer = (DataBufferUShort) destination.getDataBuffer();
    short[] data = buffer.getData();

    int w = destination.getWidth();
    int h = destination.getHeight();
    int numBands = 3;
    int scanline = w * numBands;

    int ptr = 0;
    JpegMarkerReader jpegReader = new JpegMarkerReader();

    stream.readRange(-1, 0);

    stream.pushFlag(true);

    // Tiles are visited row by row, rowStep rows of sampleGap tiles, and ptr indexes lookupTable
    // in the same order, so the table needs rowStep*sampleGap entries.
    for (int ty = 0; ty < rowStep; ty++) {
      for (int tx = 0; tx < sampleGap; tx++) {
        stream.seek(lookupTable[ptr]);

        jpegReader.readMarkers((ImageInputStream) stream);

        for (int y = 0; y < padding; y++) {
          short[] samples = jpegReader.decodeSamples(stream);

          int sy = ty * padding + y;

          // Tiles that run past the bottom or right edge are clipped, and their remaining rows or
          // samples are skipped.
          if (sy >= h) {
            break;
          }

          for (int x = 0; x < stride; x++) {
            int sx = tx * stride + x;
            if (sx >= w) {
              break;
            }

            int s = samples[x];
            if (remapTable != null) {
              s = remapTable[s & 0xffff];
            }

            // 2x2 colour filter position of this pixel
            int bayer = (sy % 2) * 2 + (sx % 2);
            // Example: sy=3, sx=4 gives position (1*2)+0=2, so channelOffsets[2] picks the band.
            int b = channelOffsets[bayer];

            // Example: w=100 gives scanline 300, so sy=2, sx=5, b=1 lands at 600+15+1=616; the
            // other two bands of that pixel are left unchanged.
            int off = sy * scanline + sx * numBands + b;

            data[off] = (short) s;
          }
        }

        ptr++;

        // Report progress
        reader.processImageProgress(100f * ptr / (rowStep * sampleGap));
      }
    }

    stream.setByteOrder(backup);
  }

  private static final ImageLog LOGGER = ImageLog.getLogger("");
  private static final int BUFFER_LIMIT = 1 << 17;
  
}
