/*
 * Abstract base for a set of public numeric settings whose data, kind and application are supplied
 * by subclasses; the constructor starts ratio, gain and scale at 1 and mode and flags at 0, while
 * the other numbers default to 0 and curve to null.
 */
package unnamed;

import com.drew.lang.Rational;

public abstract class ExposureSettings
{
	public abstract Object getData();

	public abstract int getKind();

	public ExposureSettings()
	{
		ratio = 1.0D;
		gain = 1.0D;
		mode = 0;
		scale = 1.0F;
		flags = 0;
	}
	
	public double ratio;
	public int mode;
	public double gain;
	public int flags;
	public int rate;
	public float scale;
	public int start;
	public int step;
	public int length;
	public int bias;
	public int samples;
	public int offset;
	public int limit;
	public Curve curve;
	public int depth;
	
	public abstract void apply(Object obj);

	/**
	 * Only kinds 0, 1, 3 and 4 get a label; any other kind leaves it empty, and ratio, gain, scale
	 * and bias are left out of the text.
	 */
	public String toString() {
		String class_s = "";
		switch (getKind()) {
			case 0: class_s = Rational.F(""); 
					break;
			case 3: class_s = Rational.F(""); 
					break;
			case 4: class_s = StringTable2.decode("");
					break;
			case 1: class_s = StringTable2.decode("");
					break;
		}
		return Rational.F("") + length + StringTable2.decode("") + depth +
				Rational.F("") + limit +  "" + samples +
				StringTable2.decode("") + step + Rational.F("") +  offset +
				StringTable2.decode("") + rate + Rational.F("") +  start +
				StringTable2.decode("") + class_s + Rational.F("") +  curve +
				StringTable2.decode("") + mode + Rational.F("") +  flags;
	}
}
