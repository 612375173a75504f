/*
 * A float interval with a current value, bound to XML attributes, where current is written as
 * "default". setCurrent and shift clamp through RandomUtil, and randomize draws a new current from
 * the held Random. fromValues spans a list of values, and sampleSteps lists evenly spaced points
 * from min.
 */
package unnamed;

import java.util.LinkedList;
import java.util.List;
import java.util.Random;

import javax.xml.bind.annotation.XmlAttribute;

public class FloatRange {

	@XmlAttribute
	public float min;
	@XmlAttribute
	public float max;
	@XmlAttribute(name = "default")
	public float current;
	
	/**
	 * withRandom replaces this object and withSeed reseeds it; copy shares it, so seeding a copy
	 * reseeds the original too.
	 */
	public Random random = new Random();

	public FloatRange() {
		this(0, 1);
	}

	public FloatRange(float min, float max) {
		this.min = min;
		this.max = max;
		// current starts at min, not at center().
		current = min;
	}
	
	public boolean contains(float value){
		return value >= min && value <= max;
	}

	public FloatRange withRandom(Random random) {
		this.random = random;
		return this;
	}

	public FloatRange withSeed(long seed) {
		random.setSeed(seed);
		return this;
	}
	@Override
	public String toString(){
		return StringDecoder.decode("") + min + TextDecoder.decode((Object) "") + max;
	}
	/**
	 * Clamps the given value to the range and stores it as the current value.
	 */
	public float setCurrent(float value) {
		return (current = RandomUtil.clamp(value, min, max));
	}

	/**
	 * Adds the given offset to the current value, clamped to the range.
	 */
	public float shift(float value) {
		return setCurrent(getCurrent() + value);
	}

	/**
	 * Midpoint of the bounds, e.g. [2, 6] gives 4.
	 */
	public float center() {
		return (max + min) * 0.5f;
	}

	public float randomize() {
		return current = RandomUtil.uniform(random, min, max);
	}
	
	public float getCurrent() {
		return current;
	}

	public FloatRange copy() {
		FloatRange copy = new FloatRange(min, max);
		copy.current = current;
		copy.random = random;
		return copy;
	}

	public static FloatRange fromValues(List<Float> values) {

		// With an empty list the loop never runs and the range stays inverted at (MAX_VALUE,
		// -MAX_VALUE), for which contains returns false for every value.
		float min = Float.MAX_VALUE;
		float max = -Float.MAX_VALUE;

		for (float value : values) {
			min = RandomUtil.min(min, value);
			max = RandomUtil.max(max, value);
		}

		return new FloatRange(min, max);

	}

	public Float[] sampleSteps(float step) {
		List<Float> samples = new LinkedList<Float>();

		// Accumulates in double and excludes max, e.g. min 0, max 1, step 0.25 gives 0, 0.25, 0.5,
		// 0.75; step must be positive for the loop to end.
		for (double dmin = min; dmin < max; dmin += step) {
			samples.add((float) dmin);
		}

		return samples.toArray(new Float[0]);

	}

}
