/*
 * A double range with a current value that can be clamped, shifted, randomized or stepped through.
 * The bounds and value are bound to XML attributes.
 */
package unnamed;

import com.drew.imaging.tiff.TiffReader;

import java.util.LinkedList;
import java.util.List;
import java.util.Random;

import javax.xml.bind.annotation.XmlAttribute;

public class RandomRange {
    /**
     * Current value. It starts at minimum and changes through setClamped, shiftBy and randomize.
     */
    @XmlAttribute(name = "default")
    public double value;
    @XmlAttribute
    public double minimum;
    public Random random = new Random();
    @XmlAttribute
    public double maximum;

    /**
     * Starts at the widest opposite extremes so the first sample sets both bounds. An empty list
     * leaves min at Double.MAX_VALUE and max at -Double.MAX_VALUE.
     */
    public static RandomRange fromSamples(List<Double> samples) {
        double min = Double.MAX_VALUE, max = -Double.MAX_VALUE;

        for (double value : samples) {
            min = RandomUtil.min(min, value);
            max = RandomUtil.max(max, value);
        }

        return new RandomRange(min, max);
    }

    /**
     * Includes minimum and excludes maximum: with 0 to 1 and step 0.25 the result is 0, 0.25, 0.5
     * and 0.75. The loop ends only for a positive step.
     */
    public Double[] sampleSteps(double stepSize) {
        List<Double> result = new LinkedList<>();

        for (double value = this.minimum; value < this.maximum; value += stepSize) {
            result.add(value);
        }

        return result.toArray(new Double[0]);
    }

    public double getValue() {
        return this.value;
    }

    /**
     * Halfway between the bounds, for example 4 for the range 2 to 6.
     */
    public double getMidpoint() {
        return (this.minimum + this.maximum) * 0.5d;
    }

    /**
     * Moves the current value by delta and then clamps it, so repeated shifts stop at a bound.
     */
    public double shiftBy(double delta) {
        return this.setClamped(this.value + delta);
    }

    public double setClamped(double value) {
        this.value = RandomUtil.clamp(value, this.minimum, this.maximum);
        return this.value;
    }

    /**
     * Both bounds count as inside.
     */
    public boolean contains(float value) {
        return value >= this.minimum && value <= this.maximum;
    }

    /**
     * Casts both bounds to float before drawing, so the drawn value has float precision.
     */
    public double randomize() {
        this.value = RandomUtil.uniform(this.random, (float) this.minimum, (float) this.maximum);
        return this.value;
    }

    public RandomRange setRandom(Random random) {
        this.random = random;
        return this;
    }

    public RandomRange(double minimum, double maximum) {
        this.minimum = minimum;
        this.maximum = maximum;
        this.value = minimum;
    }

    public RandomRange() {
        this(0d, 1d);
    }

    @Override
    public String toString() {
        return Vector33.decodeString("") + this.minimum + TiffReader.F("") + this.maximum;
    }

    /**
     * The copy shares the same Random instance, so drawing or reseeding through either one affects
     * the other.
     */
    public RandomRange copy() {
        RandomRange copy = new RandomRange(this.minimum, this.maximum);
        copy.value = this.value;
        copy.random = this.random;
        return copy;
    }

    /**
     * Reseeds the Random that any copies share, so their sequences change as well.
     */
    public RandomRange withSeed(long seed) {
        this.random.setSeed(seed);
        return this;
    }
}
