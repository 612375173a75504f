/*
 * Random float generator that samples a normal distribution centred on a mean inside [min, max).
 * Values outside the range are redrawn, and the spread is scaled by the width of the range.
 */
package unnamed;

import javax.xml.bind.annotation.XmlAttribute;

public class TruncatedGaussianGenerator extends FloatRange {

    @XmlAttribute
    public float mean = 0.5F;

    /**
     * This initial value is replaced by the constructor through setDeviation.
     */
    @XmlAttribute
    public float deviation = mean * 0.5F;

    public TruncatedGaussianGenerator() {
        this(0.0F, 1.0F, 0.5F, 1.0F);
    }

    public float randomize() {

        do {
            // The default generator has range 0..1, mean 0.5 and stored deviation 0.5, so samples
            // have a standard deviation of 0.5 and are drawn again until they fall in [0, 1).
            current = (float) (random.nextGaussian() * (double) deviation
                    * (double) (max - min))
                    + mean;
        } while (current < min || current >= max);

        return current;
    }

    public void setDeviation(float value) {

        // The input is clamped to 0..1 and then halved, so the stored value lies in 0..0.5.
        deviation = RandomUtil.clamp(value, 0.0F, 1.0F) * 0.5F;
    }

    public float getDeviation() {

        return deviation;
    }

    public float getMean() {

        return mean;
    }

    public FloatRange copy() {

        return duplicate();
    }

    public TruncatedGaussianGenerator duplicate() {

        // The stored deviation is doubled back, because the constructor halves it again, so the
        // copy matches. The last drawn value is copied too.
        TruncatedGaussianGenerator t = new TruncatedGaussianGenerator(min, max,
                mean, deviation * 2.0F);
        t.current = current;

        return t;
    }

    public void setMean(float value) {

        // The mean is clamped into the range, so setMean(2) on 0..1 stores 1.
        mean = RandomUtil.clamp(value, min, max);
    }

    public TruncatedGaussianGenerator(float lower, float upper, float mean,
            float deviation) {

        // The range must be set first, because setMean clamps against min and max.
        super(lower, upper);

        setMean(mean);
        setDeviation(deviation);
    }

    public String toString() {

        return ResourceIOException.unscramble("") + min
                + Strings2.xorChars("") + max
                + ResourceIOException.unscramble("") + mean
                + Strings2.xorChars("") + deviation;
    }

}
