/*
 * Applies a java.awt.image.Kernel convolution to a BufferedImage. filter copies the source into an
 * int array, and convolveDispatch picks a single-row, single-column or full two-dimensional pass.
 * The result is then written into the destination, which is created when none is given. All three
 * passes share one pixel layout: row-major with index y*width+x, with alpha, red, green and blue
 * in bytes 3 down to 0. They also share one output step that rounds each weighted sum, clamps it
 * and repacks it. The edge mode decides how samples falling outside the image are found.
 */
package unnamed;

import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.awt.image.ColorModel;
import java.awt.image.Kernel;

public class ConvolveFilter extends AbstractImageOp {
   /**
    * Passed as edgeAction by filter. The kernel constructor sets it to EDGE_CLAMP.
    */
   private int edgeMode;
   /**
    * The static block runs after the field initializers, so this 0 is replaced by 2, and
    * EDGE_CLAMP ends as 1.
    */
   public static int EDGE_WRAP = 0;
   public static int instanceCount = 0;
   /**
    * filter uses this kernel as it stands. The passes read it only through getKernelData, getWidth
    * and getHeight.
    */
   public Kernel kernel = null;
   public static int EDGE_CLAMP;
   public static final long serialVersionUID;
   /**
    * When false, every output pixel gets alpha 255 whatever the source alpha.
    */
   public boolean alphaEnabled = true;
   
   @Override
   public String toString() {
      return FilterTextDecoder.decrypt("");
   }
   
   public Kernel getKernel() {
      return this.kernel;
   }
   
   // picks the one-dimensional pass when the kernel is a single row or column
   public static void convolveDispatch(final Kernel kernel, final int[] inPixels, final int[] outPixels, final int width, final int height, final boolean alpha, final int edgeAction) {
      // Height is tested first, so a 1x1 kernel takes the horizontal pass.
      if (kernel.getHeight() == 1) {
         convolveHorizontal(kernel, inPixels, outPixels, width, height, alpha, edgeAction);
      } else {
         if (kernel.getWidth() == 1) {
            convolveVertical(kernel, inPixels, outPixels, width, height, alpha, edgeAction);
            return;
         }
         convolveFull(kernel, inPixels, outPixels, width, height, alpha, edgeAction);
      }
   }
   
   @Override
   public Rectangle2D getBounds2D(final BufferedImage bufferedImage) {
      return new Rectangle(0, 0, bufferedImage.getWidth(), bufferedImage.getHeight());
   }
   
   @Override
   public RenderingHints getRenderingHints() {
      return null;
   }
   
   public ConvolveFilter(final float[] matrix) {
      // The matrix becomes a 3x3 kernel. Kernel requires at least nine values here.
      this(new Kernel(3, 3, matrix));
   }
   
   public static void convolveHorizontal(final Kernel kernel, final int[] inPixels, final int[] outPixels, final int width, final int height, final boolean alpha, final int edgeAction) {
      // Advances once per pixel in row-major order, so the output keeps the input's layout.
      int pixelIndex = 0;
      final float[] weights = kernel.getKernelData(null);
      final int kernelWidth = kernel.getWidth();
      // For an odd width such as 5, halfWidth is 2 and col runs from -2 to 2, reading weights 0 to
      // 4 from left to right.
      final int halfWidth = kernelWidth / 2;
      for (int i = 0; i < height; ++i) {
         final int rowOffset = i * width;
         for (int j = 0; j < width; ++j) {
            float red = 0.0f;
            float green = 0.0f;
            float blue = 0.0f;
            float alphaSum = 0.0f;
            for (int col = -halfWidth; col <= halfWidth; ++col) {
               final float weight = weights[halfWidth + col];
               // Zero weights are skipped, which saves a pixel read and changes no sum.
               if (weight != 0.0) {
                  int sampleX = j + col;
                  if (sampleX < 0) {
                     if (edgeAction == ConvolveFilter.EDGE_CLAMP) {
                        // Clamp uses the nearest edge column. With a 5-wide kernel at j 1, col -2
                        // gives sampleX -1, which becomes 0.
                        sampleX = 0;
                     }
                     else if (edgeAction == ConvolveFilter.EDGE_WRAP) {
                        // Wrap covers overshoots up to one width. With width 10, sampleX -1
                        // becomes 9.
                        sampleX = (sampleX + width) % width;
                     }
                  }
                  else if (sampleX >= width) {
                     if (edgeAction == ConvolveFilter.EDGE_CLAMP) {
                        sampleX = width - 1;
                     }
                     else if (edgeAction == ConvolveFilter.EDGE_WRAP) {
                        // With width 10, sampleX 10 becomes 20 % 10 = 0, the first column.
                        sampleX = (sampleX + width) % width;
                     }
                  }
                  final int pixel = inPixels[rowOffset + sampleX];
                  // Each channel is isolated by shifting its byte down and masking with 0xFF, then
                  // scaled by the weight.
                  alphaSum += weight * (pixel >> 24 & 0xFF);
                  red += weight * (pixel >> 16 & 0xFF);
                  green += weight * (pixel >> 8 & 0xFF);
                  blue += weight * (pixel & 0xFF);
               }
            }
            // Adding 0.5 before the int cast rounds a positive sum to the nearest integer, so
            // 127.6 becomes 128. ColorBlend.clamp is then applied before each value is shifted
            // back into its byte.
            int outAlpha = alpha ? ColorBlend.clamp((int)(alphaSum + 0.5)) : 255;
            final int outRed = ColorBlend.clamp((int)(red + 0.5));
            final int outGreen = ColorBlend.clamp((int)(green + 0.5));
            final int outBlue = ColorBlend.clamp((int)(blue + 0.5));
            outPixels[pixelIndex++] = (outAlpha << 24 | outRed << 16 | outGreen << 8 | outBlue);
         }
      }
   }
   
   public void setEdgeMode(final int edgeMode) {
      this.edgeMode = edgeMode;
   }
   
   public ConvolveFilter(final int rows, final int cols, final float[] matrix) {
      // Kernel takes width first, so cols becomes the width and rows the height.
      this(new Kernel(cols, rows, matrix));
   }
   
   public static void convolveVertical(final Kernel kernel, final int[] inPixels, final int[] outPixels, final int width, final int height, final boolean alpha, final int edgeAction) {
      int pixelIndex = 0;
      final float[] weights = kernel.getKernelData(null);
      final int kernelHeight = kernel.getHeight();
      final int halfHeight = kernelHeight / 2;
      for (int i = 0; i < height; ++i) {
         for (int j = 0; j < width; ++j) {
            float red = 0.0f;
            float green = 0.0f;
            float blue = 0.0f;
            float alphaSum = 0.0f;
            for (int row = -halfHeight; row <= halfHeight; ++row) {
               final int sampleY = i + row;
               int rowOffset;
               if (sampleY < 0) {
                  if (edgeAction == ConvolveFilter.EDGE_CLAMP) {
                     // Clamp reads the first row for rows above the image and the last row for
                     // rows below it.
                     rowOffset = 0;
                  }
                  else if (edgeAction == ConvolveFilter.EDGE_WRAP) {
                     // With height 8, sampleY -1 wraps to row 7 and sampleY 8 wraps to row 0. The
                     // result is scaled by width to get the row's start index.
                     rowOffset = (sampleY + height) % height * width;
                  }
                  else {
                     rowOffset = sampleY * width;
                  }
               }
               else if (sampleY >= height) {
                  if (edgeAction == ConvolveFilter.EDGE_CLAMP) {
                     rowOffset = (height - 1) * width;
                  }
                  else if (edgeAction == ConvolveFilter.EDGE_WRAP) {
                     rowOffset = (sampleY + height) % height * width;
                  }
                  else {
                     rowOffset = sampleY * width;
                  }
               }
               else {
                  rowOffset = sampleY * width;
               }
               // A single-column kernel stores its weights from top to bottom, so row -halfHeight
               // reads weight 0.
               final float weight = weights[row + halfHeight];
               if (weight != 0.0) {
                  final int pixel = inPixels[rowOffset + j];
                  alphaSum += weight * (pixel >> 24 & 0xFF);
                  red += weight * (pixel >> 16 & 0xFF);
                  green += weight * (pixel >> 8 & 0xFF);
                  blue += weight * (pixel & 0xFF);
               }
            }
            int outAlpha = alpha ? ColorBlend.clamp((int)(alphaSum + 0.5)) : 255;
            final int outRed = ColorBlend.clamp((int)(red + 0.5));
            final int outGreen = ColorBlend.clamp((int)(green + 0.5));
            final int outBlue = ColorBlend.clamp((int)(blue + 0.5));
            outPixels[pixelIndex++] = (outAlpha << 24 | outRed << 16 | outGreen << 8 | outBlue);
         }
      }
   }
   
   public static void convolve(final Kernel kernel, final int[] inPixels, final int[] outPixels, final int width, final int height, final int edgeAction) {
      convolveDispatch(kernel, inPixels, outPixels, width, height, true, edgeAction);
   }
   
   @Override
   public BufferedImage createCompatibleDestImage(final BufferedImage bufferedImage, ColorModel colorModel) {
      if (colorModel == null) {
         colorModel = bufferedImage.getColorModel();
      }
      // Always the same size as the source. Image type 5 is BufferedImage.TYPE_3BYTE_BGR.
      return new BufferedImage(bufferedImage.getWidth(), bufferedImage.getHeight(), 5);
   }
   
   public static void convolveFull(final Kernel kernel, final int[] inPixels, final int[] outPixels, final int width, final int height, final boolean alpha, final int edgeAction) {
      int pixelIndex = 0;
      final float[] weights = kernel.getKernelData(null);
      final int kernelHeight = kernel.getHeight();
      final int kernelWidth = kernel.getWidth();
      final int halfHeight = kernelHeight / 2;
      final int halfWidth = kernelWidth / 2;
      for (int i = 0; i < height; ++i) {
         for (int j = 0; j < width; ++j) {
            float red = 0.0f;
            float green = 0.0f;
            float blue = 0.0f;
            float alphaSum = 0.0f;
            for (int row = -halfHeight; row <= halfHeight; ++row) {
               final int sampleY = i + row;
               int rowOffset;
               if (sampleY >= 0 && sampleY < height) {
                  rowOffset = sampleY * width;
               }
               else if (edgeAction == ConvolveFilter.EDGE_CLAMP) {
                  // Clamp reuses the centre row i here, not the nearest edge row. For a 3x3 kernel
                  // the two agree at the border, but with a 5x5 kernel at i 1, row -2 reads row 1,
                  // where the vertical pass reads row 0.
                  rowOffset = i * width;
               }
               else {
                  if (edgeAction != ConvolveFilter.EDGE_WRAP) {
                     // Under any edge mode other than clamp or wrap, a kernel row lying outside
                     // the image is skipped entirely and adds nothing to the sums.
                     continue;
                  }
                  rowOffset = (sampleY + height) % height * width;
               }
               // Points at the centre weight of kernel row row. In a 3x3 kernel, row -1 gives
               // 0*3+1 = 1, so col -1 reads index 0; row 1 gives 7, so col 1 reads index 8.
               final int weightOffset = kernelWidth * (row + halfHeight) + halfWidth;
               for (int col = -halfWidth; col <= halfWidth; ++col) {
                  final float weight = weights[weightOffset + col];
                  if (weight != 0.0) {
                     int sampleX = j + col;
                     if (0 > sampleX || sampleX >= width) {
                        if (edgeAction == ConvolveFilter.EDGE_CLAMP) {
                           // As with rows, clamp substitutes the centre column j rather than the
                           // nearest edge column.
                           sampleX = j;
                        }
                        else if (edgeAction == ConvolveFilter.EDGE_WRAP) {
                           sampleX = (sampleX + width) % width;
                        }
                        else {
                           // Columns outside the image are dropped under the other modes.
                           continue;
                        }
                     }
                     final int pixel = inPixels[rowOffset + sampleX];
                     alphaSum += weight * (pixel >> 24 & 0xFF);
                     red += weight * (pixel >> 16 & 0xFF);
                     green += weight * (pixel >> 8 & 0xFF);
                     blue += weight * (pixel & 0xFF);
                  }
               }
            }
            int outAlpha = alpha ? ColorBlend.clamp((int)(alphaSum + 0.5)) : 255;
            final int outRed = ColorBlend.clamp((int)(red + 0.5));
            final int outGreen = ColorBlend.clamp((int)(green + 0.5));
            final int outBlue = ColorBlend.clamp((int)(blue + 0.5));
            outPixels[pixelIndex++] = (outAlpha << 24 | outRed << 16 | outGreen << 8 | outBlue);
         }
      }
   }
   
   public int getEdgeMode() {
      return this.edgeMode;
   }
   
   static {
      serialVersionUID = 2239251672685254626L;
      EDGE_CLAMP = 1;
      EDGE_WRAP = 2;
   }
   
   @Override
   public Point2D getPoint2D(Point2D point2D, Point2D point2D2) {
      if (point2D2 == null) {
         // An identity mapping: the destination receives the source coordinates, and a new
         // Point2D.Double is made when none is passed.
         point2D2 = new Point2D.Double();
      }
      point2D2.setLocation(point2D.getX(), point2D.getY());
      return point2D2;
   }
   
   @Override
   public BufferedImage filter(final BufferedImage bufferedImage, final BufferedImage bufferedImage2) {
      final int width = bufferedImage.getWidth();
      final int height = bufferedImage.getHeight();
      BufferedImage compatibleDestImage = bufferedImage2;
      if (bufferedImage2 == null) {
         compatibleDestImage = this.createCompatibleDestImage(bufferedImage, null);
      }
      // Input and output use separate buffers, so every output pixel is computed from the original
      // pixels and never from ones already filtered.
      final int[] inPixels = new int[width * height];
      final int[] outPixels = new int[width * height];
      this.getPixelBlock(bufferedImage, 0, 0, width, height, inPixels);
      convolveDispatch(this.kernel, inPixels, outPixels, width, height, this.alphaEnabled, this.edgeMode);
      this.setPixelBlock(compatibleDestImage, 0, 0, width, height, outPixels);
      return compatibleDestImage;
   }
   
   public void setKernel(final Kernel kernel) {
      this.kernel = kernel;
   }
   
   public ConvolveFilter(final Kernel kernel) {
      this.edgeMode = ConvolveFilter.EDGE_CLAMP;
      this.kernel = kernel;
   }
   
   public ConvolveFilter() {
      // A 3x3 kernel of zeros makes every weighted sum 0. Output pixels are therefore black, with
      // alpha 0 while alphaEnabled is true.
      this(new float[9]);
   }
}
