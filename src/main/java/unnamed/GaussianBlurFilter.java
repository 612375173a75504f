/*
 * Gaussian blur built from one normalized one-dimensional kernel that is applied twice. setRadius
 * derives the kernel from the radius. filter runs convolvePass once along rows and once along
 * columns, and each pass writes its output transposed, so the second pass can reuse the same
 * row-wise code.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.awt.image.Kernel;

public class GaussianBlurFilter extends ConvolveFilter {
    public float radius;
    public Kernel kernel;

    public static final long serialVersionUID = 5377089073023183684L;

    public GaussianBlurFilter() 
    {
        this(2);
    }

    /**
     * Builds a 2*ceil(radius)+1 wide kernel with sigma = radius/3. It zeroes taps farther than
     * radius and scales the rest to sum to 1, which also cancels the 1/sqrt(2*pi*sigma) factor.
     * For radius 2 the taps are about 0.0066, 0.194, 0.598, 0.194, 0.0066. For radius 1.5 the
     * width is still 5, but the outer taps are 0 because 4 > 2.25.
     */
    public static Kernel createKernel(float radius) 
    {
        int r = (int)Math.ceil(radius);
        int rows = r*2+1;
        float[] matrix = new float[rows];
        float sigma = radius / 3;
        float sigma22 = 2*sigma*sigma;
        float sigmaPi2 = 2 * (float)Math.PI * sigma;
        float sqrtSigmaPi2 = (float)Math.sqrt(sigmaPi2);
        float radius2 = radius * radius;
        float total = 0;
        int index = 0;

        for (int row = -r; row <= r; row++) 
        {
            float distance = row*row;
            
            if (distance > radius2)
                matrix[index] = 0;
            else
                matrix[index] = (float)Math.exp(-(distance)/sigma22) / sqrtSigmaPi2;

            total += matrix[index];
            index++;
        }

        for (int i = 0; i < rows; i++)
            matrix[i] /= total;

        // Width is rows and height is 1, so convolvePass reads the tap count from getWidth.
        return new Kernel(rows, 1, matrix);
    }

    public float getRadius() 
    {
        return radius;
    }

    public GaussianBlurFilter(float radius) 
    {
        setRadius(radius);
    }

    @Override
    public BufferedImage filter(BufferedImage inImage, BufferedImage outImage) 
    {
        int width = inImage.getWidth();
        int height = inImage.getHeight();

        if (outImage == null)
            outImage = createCompatibleDestImage(inImage, null);

        // Both buffers hold width*height ARGB ints; inPixels is reused to receive the second pass.
        int[] inPixels = new int[width*height];
        int[] outPixels = new int[width*height];
        inImage.getRGB(0, 0, width, height, inPixels, 0, width);
        // The first pass blurs each row and stores it transposed; the second call swaps width and
        // height, so it blurs the original columns and transposes the result back into inPixels.
        convolvePass(kernel, inPixels, outPixels, width, height, alphaEnabled, EDGE_CLAMP);
        convolvePass(kernel, outPixels, inPixels, height, width, alphaEnabled, EDGE_CLAMP);
        outImage.setRGB(0, 0, width, height, inPixels, 0, width);

        return outImage;
    }

    @Override
    public String toString() 
    {
        return Labels.decode("");
    }
    
    public static void convolvePass(Kernel kernel, int[] inPixels, int[] outPixels, int width, int height, boolean alpha, int edgeAction) 
    {
        float[] matrix = kernel.getKernelData(null);
        int cols = kernel.getWidth();
        int cols2 = cols/2;
        
        for (int y = 0; y < height; y++) 
        {
            // Output is column-major: pixel (x, y) lands at y + x*height, so with width 4 and
            // height 3, pixel (1, 2) goes to index 5, which is row 1, column 2 of a 3-wide image.
            int outIndex = y;
            int ioffset = y*width;

            for (int x = 0; x < width; x++) 
            {
                float r = 0, g = 0, b = 0, a = 0;
                int moffset = cols2;

                for (int col = -cols2; col <= cols2; col++) 
                {
                    float f = matrix[moffset+col];

                    if (f != 0) 
                    {
                        int ix = x+col;

                        if (ix < 0) 
                        {
                            if (edgeAction == EDGE_CLAMP)
                                ix = 0;
                            else if (edgeAction == EDGE_WRAP)
                                ix = (ix+width) % width;
                        } 
                        else if (ix >= width) 
                        {
                            if (edgeAction == EDGE_CLAMP)
                                ix = width-1;
                            else if (edgeAction == EDGE_WRAP)
                                ix = (ix+width) % width;
                        }

                        int rgb = inPixels[ioffset+ix];
                        a += f * ((rgb >> 24) & 0xff);
                        r += f * ((rgb >> 16) & 0xff);
                        g += f * ((rgb >> 8) & 0xff);
                        b += f * (rgb & 0xff);
                    }
                }

                // Channels are rounded to nearest and clamped; with alpha off every output pixel
                // is opaque.
                int ia = alpha ? ColorBlend.clamp((int)(a+0.5)) : 0xff;
                int ir = ColorBlend.clamp((int)(r+0.5));
                int ig = ColorBlend.clamp((int)(g+0.5));
                int ib = ColorBlend.clamp((int)(b+0.5));
                outPixels[outIndex] = (ia << 24) | (ir << 16) | (ig << 8) | ib;
                outIndex += height;
            }
        }
    }

    public void setRadius(float radius) 
    {
        this.radius = radius;
        this.kernel = createKernel(radius);
    }

}
