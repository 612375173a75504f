package unnamed;

import com.drew.lang.ByteTrie;

import java.util.List;
import java.util.Random;

import javax.xml.bind.annotation.XmlAttribute;

/**
 * Integer range to be used in beans to select
 * a value.
 */
public class RandomRange2 {

    /**
     * Create a new instance.
     */
    public RandomRange2() {
        this(0, 100);
    }

    /**
     * Create a range between min and max, the current
     * value starting at min.
     */
    public RandomRange2(int min, int max) {
        this.min     = min;
        this.max     = max;
        this.current = min;
    }

    /**
     * default min.
     */
    @XmlAttribute
    public int min;

    /**
     * defaut max.
     */
    @XmlAttribute
    public int max;

    /**
     * default current.
     */
    @XmlAttribute(name = "default")
    public int current;

    /** the random number generator. */
    public Random random = new Random();

    /** Return current value. */
    public int getCurrent() {
        return this.current;
    }

    /** Define the random number generator. */
    public RandomRange2 setRandom(Random random) {
        this.random = random;
        return this;
    }

    /** Return a new instance having the same properties and same random. */
    public RandomRange2 copy() {
        RandomRange2 range = new RandomRange2(this.min, this.max);
        range.current = this.current;
        range.random  = this.random;
        return range;
    }

    /** Set a new seed for the random number generator. */
    public RandomRange2 reseed(long seed) {
        this.random.setSeed(seed);
        return this;
    }

    /**
     * Pick a random current value between <code>min</code> and <code>max</code>.
     */
    public int roll() {
        this.current = MathUtil.randomBetween(this.random, min, max);
        return this.current;
    }

    /** @return all possible values, in order. */
    public Integer[] toArray() {
        final Integer[] values = new Integer[max - min];
        int index  = 0;

        for (int i = min; i < max; i++) {
            values[index] = i;
            index++;
        }

        return values;
    }

    /**
     * @return true when the parameter value is
     * between min (included) and max (excluded).
     */
    public boolean contains(int i) {
        return i >= min && i < max;
    }

    /**
     * @return the middle of this range, for example
     * it returns 50 for a range of [0..100].
     */
    public int getMiddle() {
        return (min+max) / 2;
    }

    /**  Set the current value between min and max. */
    public int setCurrent(int i) {
        this.current = MathUtil.clamp(i, min, max);
        return this.current;
    }

    /** get the range. */
    public static RandomRange2 rangeOf(List<Integer> values) {
        int min = Integer.MAX_VALUE;
        int max = Integer.MIN_VALUE;

        for (int i : values) {
            min = MathUtil.min(min, i);
            max = MathUtil.max(max, i);
        }

        return new RandomRange2(min, max);
    }

    @Override
    public String toString() {
        return ByteTrie.F("") + this.min +
                           LabelCatalog.decode("") + this.max;
    }

    public int shift(final int i) {
        return setCurrent(getCurrent() + i);
    }

}
