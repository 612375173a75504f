/*
 * Replaces the context's image with one resampled along 45-degree diagonals, using bilinear
 * interpolation. The source must be backed by an unsigned-short buffer with three interleaved
 * samples per pixel. The reader's image descriptor supplies the raw width that places the
 * diagonal.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.awt.image.DataBufferUShort;
import java.awt.image.Raster;
import java.awt.image.WritableRaster;
import java.util.Properties;

public class ImageDownsampler
  extends OrientationCorrector
{
  @Override
  public void applyRotation(MetadataContext context)
  {
    BufferedImage source = context.getImage();
    int width = source.getWidth();
    int height = source.getHeight();
    DataBufferUShort sourceBuffer = (DataBufferUShort)source.getData().getDataBuffer();
    short[] sourceData = sourceBuffer.getData();
    ImageInfo imageInfo = ((ExifImageReader2)context.getReader()).getImageInfo();
    ImageDescriptor descriptor = imageInfo.getDescriptor();
    boolean fullWidth = descriptor.isFullWidth();
    // The offset is the raw width, halved unless the descriptor reports full width. Dividing by
    // the square root of one half multiplies by about 1.414. For example, raw width 1000 gives
    // offset 500 and output width 707, and a height of 2000 gives output height 2121.
    int divisor = fullWidth ? 1 : 2;
    int offset = descriptor.getRawWidth() / divisor;
    int outWidth = (int)(offset / SQRT_HALF);
    int outHeight = (int)((height - offset) / SQRT_HALF);
    
    int pixelStep = 1;
    int[] bandOffsets = { 0, 1, 2 };
    int bands = bandOffsets.length;
    int pixelStride = bands;
    int scanlineStride = pixelStride * outWidth;
    // data type 1 is an unsigned short raster
    WritableRaster raster = Raster.createInterleavedRaster(1, outWidth, outHeight, scanlineStride, pixelStride, bandOffsets, null);
    
    BufferedImage rotated = new BufferedImage(source.getColorModel(), raster, false, new Properties());
    
    DataBufferUShort targetBuffer = (DataBufferUShort)raster.getDataBuffer();
    short[] targetData = targetBuffer.getData();
    
    int sourcePixelStride = bands;
    int sourceRowStride = width * bands;
    // sample the source along 45 degree diagonals with bilinear interpolation
    for (int row = 0; row < outHeight; row++) {
      for (int col = 0; col < outWidth; col++) {
        // Output pixel (row, col) maps to a point rotated 45 degrees about (0, offset). Column 0
        // of row 0 reads from (0, offset), and column 1 of row 0 reads from about (0.707, offset -
        // 0.707).
        double sx = (row + col) * SQRT_HALF;
        double sy = offset + (row - col) * SQRT_HALF;
        
        int ix = (int)sx;
        int iy = (int)sy;
        double fx = sx - ix;
        double fy = sy - iy;
        
        // Points whose 2x2 neighbourhood would pass the right or bottom edge are skipped, and
        // their output samples stay 0.
        if ((ix <= width - 2) && (iy <= height - 2)) {
          int top = ix * sourcePixelStride + iy * sourceRowStride;
          int bottom = top + sourceRowStride;
          for (int band = 0; band < bands; band++) {
            // Blends left and right neighbours by fx, then the top and bottom pairs by fy. The
            // result is truncated to a short.
            targetData[(row * scanlineStride + col * pixelStride + band)] = ((short)(int)((sourceData[(top + band)] * (1.0D - fx) + sourceData[(top + sourcePixelStride + band)] * fx) * (1.0D - fy) + (sourceData[(bottom + band)] * (1.0D - fx) + sourceData[(bottom + sourcePixelStride + band)] * fx) * fy));
          }
        }
      }
    }
    

    context.setImage(rotated);
  }
  
  private static final double SQRT_HALF = Math.sqrt(0.5D);
}
