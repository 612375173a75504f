/*
 * Maps a value from a source interval onto a target interval. The value is turned into a fraction
 * t of the source width, the interpolator is applied between 0 and the target width at t, and the
 * target minimum is added. With an interpolator that blends linearly, the value 5 with source
 * 0..10 and target 100..200 gives t 0.5, then 50, then 150.
 */
package unnamed;

public class RangeMapper
{
	public Transform interpolator;
	public RandomRange sourceRange;
	public RandomRange targetRange;
	/**
	 * The widths are cached by the setters. Both ranges are public fields, so setting a range
	 * directly leaves its width out of step.
	 */
	public double sourceWidth;
	public double targetWidth;

	public RangeMapper(double sourceMin, double sourceMax, double targetMin, double targetMax)
	{
		this.interpolator = new IdentityTransform();
		this.setSourceRange(sourceMin, sourceMax);
		this.setTargetRange(targetMin, targetMax);
	}

	public void setTargetRange(double minimum, double maximum)
	{
		this.targetRange = new RandomRange(minimum, maximum);
		this.targetWidth = maximum - minimum;
	}

	public double targetCenter()
	{
		// Passes the source-space value 0.5 through map, which lands on the target midpoint only
		// when the source range is 0..1.
		return this.map(0.5);
	}

	public double getSourceCenter()
	{
		return (this.sourceRange.minimum + this.sourceRange.maximum) * 0.5;
	}

	public RandomRange getSourceRange()
	{
		return this.sourceRange;
	}

	public void setSourceRange(double minimum, double maximum)
	{
		this.sourceRange = new RandomRange(minimum, maximum);
		this.sourceWidth = maximum - minimum;
	}

	public double sourceCenter()
	{
		// Returns the midpoint of the target range, computed from its bounds.
		return (this.targetRange.minimum + this.targetRange.maximum) * 0.5;
	}

	public void setInterpolator(Transform interpolator)
	{
		this.interpolator = interpolator;
	}

	public double map(double value)
	{
		// A zero source width makes this a double division by zero, giving an infinite or NaN t
		// instead of an exception. The float cast then rounds t.
		float t = (float)((value - this.sourceRange.minimum) / this.sourceWidth);
		return this.interpolator.apply(0.0f, (float)this.targetWidth, t) + this.targetRange.minimum;
	}

	public double mapClamped(double value)
	{
		// Unlike map, this passes t through RandomUtil.clamp01 before interpolating.
		float clamped = RandomUtil.clamp01((float)((value - this.sourceRange.minimum) / this.sourceWidth));
		return this.interpolator.apply(0.0f, (float)this.targetWidth, clamped) + this.targetRange.minimum;
	}

	public RandomRange getTargetRange()
	{
		return this.targetRange;
	}

	public static String decodeText(Object value)
	{
		int seed = (3 ^ 5) << 4 ^ 1 << 1;
		String text = (String)value;
		value = text;
		int length = text.length();
		char[] chars = new char[length];
		// Uses the same backward, alternating XOR walk as CountdownTimer.decodeText, with its own
		// keys.
		int keyHigh = 4 << 4 ^ (2 << 2 ^ 3);
		int cursor;
		int pos = cursor = length - 1;
		int keyLow = (2 ^ 5) << 4 ^ 3;
		for (; pos >= 0; pos = cursor) {
			int first = cursor;
			char ch = ((String)value).charAt(first);
			cursor--;
			chars[first] = (char)(ch ^ keyLow);
			if (cursor < 0) {
				break;
			}
			int second = cursor;
			cursor--;
			chars[second] = (char)(((String)value).charAt(second) ^ keyHigh);
		}
		return new String(chars);
	}

	public static String decodeString(Object text)
	{
		return text.toString();
	}
}
