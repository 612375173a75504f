/*
 * Models a colour in HSL form, with hue in degrees, saturation and lightness from 0 to 100, and
 * alpha from 0 to 1, and converts both ways with java.awt.Color. Each instance keeps its HSL
 * array, its alpha and the Color worked out at construction. The with, lighten, darken and
 * complement methods build and return a new Color without changing the instance. The static
 * fromHsl overloads all funnel into the four-float version, which checks ranges and does the
 * conversion.
 */
package unnamed;

import java.awt.Color;

public class HslColor {
	/**
	 * Holds hue, saturation and lightness in that order. The array-taking constructor stores the
	 * caller's array as given, and getHsl returns that same array.
	 */
	private float[] hsl;
	private float alpha;
	private Color color;

	public float getHue() {
		return hsl[0];
	}

	public Color withHue(float hue) {
		return fromHsl(hue, hsl[1], hsl[2], alpha);
	}

	public Color complement() {
		// Turns the hue half way round the wheel, for example 300 + 180 = 480, and 480 % 360 =
		// 120.
		float chue = (hsl[0] + 180f) % 360f;

		return fromHsl(chue, hsl[1], hsl[2]);
	}

	public Color lighten(float percent) {
		// The change is relative to the current lightness, not added to it. For example, lightness
		// 40 with percent 25 gives a factor of 1.25 and a result of 50; the result is capped at
		// 100.
		float f = (100f + percent) / 100f;
		float afterLightness = Math.min(100f, this.hsl[2] * f);

		return fromHsl(hsl[0], hsl[1], afterLightness, alpha);
	}

	public float getSaturation() {
		return hsl[1];
	}

	public static Color fromHsl(float h, float s, float l) {
		return fromHsl(h, s, l, 1f);
	}

	public static float[] toHsl(Color color) {
		// Only the RGB components in the 0 to 1 range are used, so alpha plays no part in the
		// result.
		float[] comps = color.getRGBColorComponents(null);
		float r = comps[0];
		float g = comps[1];
		float b = comps[2];

		float minVal = Math.min(r, Math.min(g, b));
		float maxVal = Math.max(r, Math.max(g, b));

		float hue = 0;
		// For pure red (1, 0, 0), the maximum is r, so the hue is (60 * 0 / 1 + 360) % 360 = 0.
		// For pure green, the g branch gives 0 + 120 = 120. Grey values, where max equals min, get
		// hue 0.
		if (maxVal == minVal)
			hue = 0;
		else if (maxVal == r)
			hue = (60 * (g - b) / (maxVal - minVal) + 360) % 360;
		else if (maxVal == g)
			hue = 60 * (b - r) / (maxVal - minVal) + 120;
		else if (maxVal == b)
			hue = 60 * (r - g) / (maxVal - minVal) + 240;

		// Lightness is the midpoint of the largest and smallest components, for example (1 + 0) /
		// 2 = 0.5 for pure red.
		float lightness = (maxVal + minVal) / 2;

		System.out.println(maxVal + "" + minVal + ""+lightness);

		float saturation = 0;
		// Grey has no saturation. Otherwise the divisor depends on which half the lightness lies
		// in; pure red at lightness 0.5 gives (1 - 0) / (1 + 0) = 1, returned as 100.
		if (maxVal == minVal)
			saturation = 0;
		else if (lightness <= .5f)
			saturation = (maxVal - minVal) / (maxVal + minVal);
		else
			saturation = (maxVal - minVal) / (2 - maxVal - minVal);

		return new float[]{hue, saturation * 100f, lightness * 100f};
	}

	public HslColor(float[] hsl) {
		this(hsl, 1f);
	}

	/**
	 * Walks the text from its last character back to the first, XOR-ing the characters alternately
	 * with firstKey and secondKey; the last character always uses firstKey. The result has the
	 * same length as the input, and a non-String argument fails the cast.
	 */
	public static String decodeString(Object encoded) {
		int seed = (2 ^ 5) << 3 ^ (3 ^ 5);
		String text = (String) encoded;
		encoded = text;
		int length = text.length();
		char[] decoded = new char[length];
		int secondKey = 5 << 4 ^ (2 << 2 ^ 3);
		int position;
		int cursor = position = length - 1;
		int firstKey = 4 << 3 ^ 4;
		for (; cursor >= 0; cursor = position) {
			int current = position;
			char ch = ((String) encoded).charAt(current);
			position--;
			decoded[current] = (char) (ch ^ firstKey);
			if (position < 0) {
				break;
			}
			int previous = position;
			position--;
			decoded[previous] = (char) (((String) encoded).charAt(previous) ^ secondKey);
		}
		return new String(decoded);
	}

	public static Color fromHsl(float[] hsl) {
		return fromHsl(hsl, 1f);
	}

	public float[] getHsl() {
		return hsl;
	}

	@Override
	public String toString() {
		String colorAsString = "" + hsl[0] + "" + hsl[1] + "" + hsl[2] + "" + alpha + "";

		return colorAsString;
	}

	/**
	 * Scales the lightness down by the given percent, for example 50 darkened by 20 gives 50 * 0.8
	 * = 40; the result is floored at 0.
	 */
	public Color darken(float percent) {
		float f = (100f - percent) / 100f;
		float afterLightness = Math.max(0f, this.hsl[2] * f);

		return fromHsl(hsl[0], hsl[1], afterLightness, alpha);
	}

	public float getAlpha() {
		return alpha;
	}

	public Color withSaturation(float saturation) {
		return fromHsl(hsl[0], saturation, hsl[2], alpha);
	}

	public static Color fromHsl(float[] hsl, float alpha) {
		return fromHsl(hsl[0], hsl[1], hsl[2], alpha);
	}

	public HslColor(float[] hsl, float alpha) {
		this.hsl = hsl;
		this.alpha = alpha;

		// The Color is worked out eagerly, so out-of-range saturation, lightness or alpha make the
		// constructor throw IllegalArgumentException.
		this.color = fromHsl(hsl, alpha);
	}

	/**
	 * Saturation and lightness must lie within 0 to 100 and alpha within 0 to 1. Hue is not
	 * checked, only reduced modulo 360, so a negative hue stays negative until hueToRgb adds 1 to
	 * it.
	 */
	public static Color fromHsl(float h, float s, float l, float alpha) {
		if (s < 0f || s > 100f) {
			String message = TextPartB.decodeString("");
			throw new IllegalArgumentException(message);
		}
		if (l < 0f || l > 100f) {
			String message = Factory2.decodeString("");
			throw new IllegalArgumentException(message);
		}
		if (alpha < 0f || alpha > 1f) {
			String message = TextPartB.decodeString("");
			throw new IllegalArgumentException(message);
		}

		h = h % 360f;
		h /= 360f;
		s /= 100f;
		l /= 100f;

		float q = 0;

		// For lightness 0.5 and saturation 1, q = (0.5 + 1) - 0.5 = 1 and p = 2 * 0.5 - 1 = 0.
		if (l < 0.5)
			q = l * (1 + s);
		else
			q = (l + s) - (s * l);

		float p = 2 * l - q;

		// Red, green and blue sample the hue a third ahead, on the hue, and a third behind. For
		// hue 0 with p = 0 and q = 1 this gives (1, 0, 0). Each channel is clamped to 0 to 1 to
		// absorb float rounding before building the Color.
		float r = Math.max(0, hueToRgb(p, q, h + (1.0f / 3.0f)));
		float g = Math.max(0, hueToRgb(p, q, h));
		float b = Math.max(0, hueToRgb(p, q, h - (1.0f / 3.0f)));

		r = Math.min(r, 1.0f);
		g = Math.min(g, 1.0f);
		b = Math.min(b, 1.0f);

		return new Color(r, g, b, alpha);
	}

	public HslColor(float h, float s, float l, float alpha) {
		this.hsl = new float[]{h, s, l};
		this.alpha = alpha;

		this.color = fromHsl(hsl, alpha);
	}

	public Color withLightness(float lightness) {
		return fromHsl(hsl[0], hsl[1], lightness, alpha);
	}

	/**
	 * Shifts h once into the 0 to 1 range, then uses a piecewise ramp: it rises from p to q over
	 * the first sixth, stays at q until one half, falls back until two thirds, and is p for the
	 * rest.
	 */
	private static float hueToRgb(float p, float q, float h) {
		if (h < 0) h += 1;

		if (h > 1 ) h -= 1;

		if (6 * h < 1) {
			return p + ((q - p) * 6 * h);
		}

		if (2 * h < 1 ) {
			return  q;
		}

		if (3 * h < 2) {
			return p + ( (q - p) * 6 * ((2.0f / 3.0f) - h) );
		}

		return p;
	}

	public HslColor(float h, float s, float l) {
		this(h, s, l, 1f);
	}



	public HslColor(Color color) {
		this.color = color;

		this.hsl = toHsl(color);

		// Alpha is rescaled from the 0 to 255 integer form to a fraction, so 255 becomes 1.0.
		this.alpha = color.getAlpha() / 255f;
	}

	public float getLightness() {
		return hsl[2];
	}

	public Color getColor() {
		return color;
	}
}
