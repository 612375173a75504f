/*
 * Float-sample raster tile: position, size, offset and scanline stride sit in BaseRaster, and
 * pixels holds the samples row by row, starting at offset with rows scanlineStride apart.
 */
package unnamed;

import com.twelvemonkeys.io.NullInputStream;

public class RasterBuffer extends BaseRaster {
   public float[] pixels;

   public String toString() {
      String s = super.toString();
      if(this.pixels != null) {
         // The array length is appended only when pixels is set.
         s = new StringBuffer().append(s).append(NullInputStream.F("")).append(this.pixels.length).append(NullInputStream.F("")).toString();
      }

      return s;
   }

   // Copies the visible area of the other buffer row by row into a tightly packed array
   public RasterBuffer(RasterBuffer other) {
      this.x = other.x;
      this.y = other.y;
      this.width = other.width;
      this.height = other.height;
      // The copy is always packed with offset 0 and stride equal to width, even when the source
      // stride is larger.
      this.offset = 0;
      this.scanlineStride = this.width;
      this.pixels = new float[this.width * this.height];

      for(int row = 0; row < this.height; ++row) {
         // For width 3, height 2, source offset 1 and stride 5, rows are read from indexes 1..3
         // and 6..8 into 0..2 and 3..5.
         System.arraycopy(other.pixels, other.offset + row * other.scanlineStride, this.pixels, row * this.scanlineStride, this.width);
      }

   }

   public final void setData(Object data) {
      // A value that is not a float array throws ClassCastException; null is stored as is.
      this.pixels = (float[])((float[])data);
   }

   public RasterBuffer(int x, int y, int width, int height) {
      this.x = x;
      this.y = y;
      this.width = width;
      this.height = height;
      this.offset = 0;
      this.scanlineStride = width;
      this.pixels = new float[width * height];
   }

   public final float[] getPixels() {
      return this.pixels;
   }

   public final int getSampleSize() {
      return 4;
   }

   public final void setPixels(float[] pixels) {
      // Stores the caller's array reference, so later writes through either side are shared.
      this.pixels = pixels;
   }

   public final Object getData() {
      return this.pixels;
   }

   /**
    * Leaves pixels null.
    */
   public RasterBuffer() {
   }
}
