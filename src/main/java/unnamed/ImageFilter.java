package unnamed;

import java.awt.image.Raster;

/**
 * Base of the demosaicing filters. A filter works on a raster of interleaved unsigned 16-bit samples in which
 * each pixel holds the one colour its Bayer sensor site measured: it scales the measured samples by the
 * white-balance coefficient of their channel and fills in the two colours the site did not measure.
 * <p>
 * A filter takes the layout of the samples in one of two forms: {@link #apply} with {@link FilterParams}
 * ({@link ImageDemosaicFilter}) or {@link #synthesize} with a {@link PixelLayout} ({@link SubbandSynthesis}).
 * The base takes neither. The coefficients stand under the names each filter reads; they are 1, which keeps
 * the samples as read.
 */
public abstract class ImageFilter {

    /** white-balance coefficients of the red, green and blue channel, as {@link ImageDemosaicFilter} reads them */
    protected double redChannel = 1.0;
    protected double greenChannel = 1.0;
    protected double blueChannel = 1.0;

    /** white-balance coefficients of the red, green and blue channel, as {@link SubbandSynthesis} reads them */
    protected double lowFactor = 1.0;
    protected double highFactor = 1.0;
    protected double edgeFactor = 1.0;

    /** Demosaics the raster, its samples laid out as the parameters say. */
    public void apply(Raster raster, FilterParams params) {
        // The base takes neither layout form. Each filter overrides the form it takes; the other
        // throws.
        throw new UnsupportedOperationException();
    }

    /** Demosaics the raster, its samples laid out as the layout says. */
    public void synthesize(Raster raster, PixelLayout layout) {
        throw new UnsupportedOperationException();
    }

    /** @return the sample scaled by the coefficient, clipped to the unsigned 16-bit range */
    protected short applyChannel(double coefficient, int sample) {
        return scale(coefficient, sample);
    }

    /** @return the sample scaled by the coefficient, clipped to the unsigned 16-bit range */
    protected short scale(double coefficient, int sample) {
        long value = Math.round(coefficient * sample);
        // A negative product, from a negative coefficient or sample, clips to 0.
        if (value < 0) {
            value = 0;
        }
        // The cast keeps the low 16 bits, so read the result as unsigned: 1.5 * 50000 = 75000
        // clips to 65535, stored as (short) -1.
        return (short) (value < 0xFFFF ? value : 0xFFFF);
    }
}
