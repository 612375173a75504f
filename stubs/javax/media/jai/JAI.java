// Stand-in for javax.media.jai.JAI: only the two create methods SolvaZo calls. The operation
// names are blank in SolvaZo, so the operation is told by its arguments:
// - create(name, file name or File): loads the image file;
// - create(name, ParameterBlock, hints) with a source and 6 parameters (ROI, xPeriod, yPeriod,
//   numBins[], low[], high[]): the histogram, as a Histogram property;
// - with a source and 3 parameters (ROI, xPeriod, yPeriod): the extrema, as a double[] property
//   holding the minimum of each band followed by the maximum of each band.
// Empty numBins/low/high arrays mean 256 bins over [0, 256); a band missing from a shorter array
// takes the first element.
package javax.media.jai;

import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.awt.image.Raster;
import java.awt.image.RenderedImage;
import java.awt.image.renderable.ParameterBlock;
import java.io.File;
import java.io.IOException;
import java.util.Arrays;

import javax.imageio.ImageIO;

public class JAI {
    public static RenderedOp create(String name, Object param) {
        File file = param instanceof File ? (File) param : new File(String.valueOf(param));
        try {
            RenderedImage image = ImageIO.read(file);
            if (image == null) {
                throw new IllegalArgumentException("Unsupported image file: " + file);
            }
            return new RenderedOp(image, null);
        } catch (IOException e) {
            throw new IllegalArgumentException("Cannot read image file: " + file, e);
        }
    }

    /**
     * The name is ignored and the operation is chosen by the parameter count, unlike JAI, which
     * looks the operation up by name.
     */
    public static RenderedOp create(String name, ParameterBlock pb, RenderingHints hints) {
        RenderedImage source = (RenderedImage) pb.getSource(0);
        ROI roi = (ROI) pb.getObjectParameter(0);
        int xPeriod = pb.getIntParameter(1);
        int yPeriod = pb.getIntParameter(2);
        Raster raster = source instanceof BufferedImage ? ((BufferedImage) source).getRaster() : source.getData();
        int bands = raster.getNumBands();
        Rectangle area = raster.getBounds();
        if (roi != null) {
            area = area.intersection(roi.getBounds());
        }
        // first sample positions on the sampling grid that starts at the image origin
        int x0 = raster.getMinX() + ceilDiv(area.x - raster.getMinX(), xPeriod) * xPeriod;
        int y0 = raster.getMinY() + ceilDiv(area.y - raster.getMinY(), yPeriod) * yPeriod;
        double[] pixel = new double[bands];
        if (pb.getNumParameters() == 6) {
            int[] numBins = perBand((int[]) pb.getObjectParameter(3), bands, 256);
            double[] low = perBand((double[]) pb.getObjectParameter(4), bands, 0.0);
            double[] high = perBand((double[]) pb.getObjectParameter(5), bands, 256.0);
            Histogram histogram = new Histogram(numBins, low, high);
            for (int y = y0; y < area.y + area.height; y += yPeriod) {
                for (int x = x0; x < area.x + area.width; x += xPeriod) {
                    if (roi == null || roi.contains(x, y)) {
                        raster.getPixel(x, y, pixel);
                        for (int b = 0; b < bands; b++) {
                            histogram.count(b, pixel[b]);
                        }
                    }
                }
            }
            return new RenderedOp(source, histogram);
        }
        if (pb.getNumParameters() == 3) {
            // This is a flat double[] of minima then maxima, unlike JAI, whose extrema property is
            // a double[2][bands].
            double[] extrema = new double[2 * bands];
            Arrays.fill(extrema, 0, bands, Double.POSITIVE_INFINITY);
            Arrays.fill(extrema, bands, 2 * bands, Double.NEGATIVE_INFINITY);
            for (int y = y0; y < area.y + area.height; y += yPeriod) {
                for (int x = x0; x < area.x + area.width; x += xPeriod) {
                    if (roi == null || roi.contains(x, y)) {
                        raster.getPixel(x, y, pixel);
                        for (int b = 0; b < bands; b++) {
                            extrema[b] = Math.min(extrema[b], pixel[b]);
                            extrema[bands + b] = Math.max(extrema[bands + b], pixel[b]);
                        }
                    }
                }
            }
            return new RenderedOp(source, extrema);
        }
        throw new IllegalArgumentException("No operation takes " + pb.getNumParameters() + " parameters");
    }

    private static int ceilDiv(int a, int b) {
        return -Math.floorDiv(-a, b);
    }

    private static int[] perBand(int[] values, int bands, int none) {
        int[] result = new int[bands];
        for (int b = 0; b < bands; b++) {
            result[b] = values == null || values.length == 0 ? none : values[b < values.length ? b : 0];
        }
        return result;
    }

    private static double[] perBand(double[] values, int bands, double none) {
        double[] result = new double[bands];
        for (int b = 0; b < bands; b++) {
            result[b] = values == null || values.length == 0 ? none : values[b < values.length ? b : 0];
        }
        return result;
    }
}
