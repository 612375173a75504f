/*
 * Unpacks 8-bit ARGB ints to combine a first colour with a second one under a numbered mode, then
 * composites the result over the second colour using the first colour's alpha scaled by an
 * opacity. Helpers clamp channels to 0–255, average or interpolate channels, and test whether two
 * colours lie within a per-channel distance. The HSB modes share two static float buffers and
 * RANDOM draws from one static Random.
 */
package unnamed;

import java.awt.Color;
import java.util.Random;

public class ColorBlend {
	/**
	 * Scratch buffers shared by all calls, so HSB-mode blends must not run on several threads at
	 * once.
	 */
	private static final float[] destHsb = new float[3];
	private static final float[] srcHsb = new float[3];

	public static final int NONE = 0;
	public static final int NORMAL = 1;
	public static final int DARKEN = 2;
	public static final int LIGHTEN = 3;
	public static final int ADD = 4;
	public static final int SUBTRACT = 5;
	public static final int DIFFERENCE = 6;
	public static final int MULTIPLY = 7;
	public static final int HUE = 8;
	public static final int SATURATION = 9;
	public static final int BRIGHTNESS = 10;
	public static final int HUE_SATURATION = 11;
	public static final int SCREEN = 12;
	public static final int AVERAGE = 13;
	public static final int OVERLAY = 14;
	public static final int WHITE = 15;
	public static final int FLAT = 16;
	public static final int RANDOM = 17;
	public static final int ALPHA_SCALE = 18;
	public static final int ALPHA_MASK = 19;
	public static final int INVERT_ALPHA = 20;

	private static Random random = new Random();



	/**
	 * Integer mean of red, green and blue, ignoring alpha; e.g. 0x00FF3300 gives (255+51+0)/3 =
	 * 102.
	 */
	public static int averageChannel(int argb) {
		int r, g, b;
		r = (argb >> 16) & 0xff;
		g = (argb >> 8) & 0xff;
		b = argb & 0xff;
		return (r + g + b) / 3;
	}

	/**
	 * Passes full opacity, so only the first colour's own alpha controls the final mix.
	 */
	public static int blendOpaque(int argb1, int argb2, int type) {
		return blend(argb1, argb2, type, 255);
	}

	public static int clamp(int x) {
		if (x < 0)
			return 0;
		if (x > 255)
			return 255;
		return x;
	}

	/**
	 * argb1 is the colour laid on top and argb2 the one underneath; op is an opacity from 0 to 255
	 * applied on top of argb1's alpha.
	 */
	public static int blend(int argb1, int argb2, int type, int op) {
		int a1, r1, g1, b1, a2, r2, g2, b2, a, r, g, b;
		int t;

		// NONE returns the first colour untouched and skips compositing.
		if (type == NONE)
			return argb1;

		a1 = (argb1 >> 24) & 0xff;
		r1 = (argb1 >> 16) & 0xff;
		g1 = (argb1 >> 8) & 0xff;
		b1 = argb1 & 0xff;
		a2 = (argb2 >> 24) & 0xff;
		r2 = (argb2 >> 16) & 0xff;
		g2 = (argb2 >> 8) & 0xff;
		b2 = argb2 & 0xff;

		switch (type) {
		case DARKEN:
			r = Math.min(r1, r2);
			g = Math.min(g1, g2);
			b = Math.min(b1, b2);
			break;
		case LIGHTEN:
			r = Math.max(r1, r2);
			g = Math.max(g1, g2);
			b = Math.max(b1, b2);
			break;
		case ADD:
			r = clamp(r1 + r2);
			g = clamp(g1 + g2);
			b = clamp(b1 + b2);
			break;
		case SUBTRACT:
			// Order matters: the first colour is subtracted from the second and negative results
			// clamp to 0.
			r = clamp(r2 - r1);
			g = clamp(g2 - g1);
			b = clamp(b2 - b1);
			break;
		case DIFFERENCE:
			r = clamp(Math.abs(r1 - r2));
			g = clamp(Math.abs(g1 - g2));
			b = clamp(Math.abs(b1 - b2));
			break;
		case MULTIPLY:
			r = clamp(r1 * r2 / 255);
			g = clamp(g1 * g2 / 255);
			b = clamp(b1 * b2 / 255);
			break;
		case SCREEN:
			// Inverts, multiplies and inverts back, so it can only lighten and always stays within
			// 0–255 without clamping.
			r = 255 - (255 - r1) * (255 - r2) / 255;
			g = 255 - (255 - g1) * (255 - g2) / 255;
			b = 255 - (255 - b1) * (255 - b2) / 255;
			break;
		case AVERAGE:
			r = (r1 + r2) / 2;
			g = (g1 + g2) / 2;
			b = (b1 + b2) / 2;
			break;
		// Mixes the screen and multiply results, weighting screen by r1; e.g. r1=r2=128 gives
		// screen 192 and multiply 64, so (192*128+64*127)/255 = 128.
		case OVERLAY:
			r = 255 - (255 - r1) * (255 - r2) / 255;
			t = r1 * r2 / 255;
			r = (r * r1 + t * (255 - r1)) / 255;
			g = 255 - (255 - g1) * (255 - g2) / 255;
			t = g1 * g2 / 255;
			g = (g * g1 + t * (255 - g1)) / 255;
			b = 255 - (255 - b1) * (255 - b2) / 255;
			t = b1 * b2 / 255;
			b = (b * b1 + t * (255 - b1)) / 255;
			break;
		case WHITE:
			r = g = b = 255;
			break;
		case HUE:
		case SATURATION:
		case BRIGHTNESS:
		case HUE_SATURATION:
			// The chosen HSB components of the first colour overwrite those of the second before
			// converting back to RGB.
			Color.RGBtoHSB(r1, g1, b1, destHsb);
			Color.RGBtoHSB(r2, g2, b2, srcHsb);
			switch (type) {
			case HUE:
				srcHsb[0] = destHsb[0];
				break;
			case SATURATION:
				srcHsb[1] = destHsb[1];
				break;
			case BRIGHTNESS:
				srcHsb[2] = destHsb[2];
				break;
			case HUE_SATURATION:
				srcHsb[0] = destHsb[0];
				srcHsb[1] = destHsb[1];
				break;
			}
			argb1 = Color.HSBtoRGB(srcHsb[0], srcHsb[1], srcHsb[2]);
			r = (argb1 >> 16) & 0xff;
			g = (argb1 >> 8) & 0xff;
			b = argb1 & 0xff;
			break;
		case RANDOM:
			// Picks the second colour with a probability of about (a1+1)/256, otherwise the first.
			if ((random.nextInt() & 0xff) <= a1) {
				r = r2;
				g = g2;
				b = b2;
			} else {
				r = r1;
				g = g1;
				b = b1;
			}
			break;
		// Scales the second colour, alpha included, by the first's alpha and returns before the
		// opacity step.
		case ALPHA_SCALE:
			r = clamp(r2 * a1 / 255);
			g = clamp(g2 * a1 / 255);
			b = clamp(b2 * a1 / 255);
			a = clamp(a2 * a1 / 255);
			return (a << 24) | (r << 16) | (g << 8) | b;
		case ALPHA_MASK:
			// Keeps the second colour's RGB with alpha a1*a2/255, also skipping the opacity step.
			a = a1 * a2 / 255;
			return (a << 24) | (r2 << 16) | (g2 << 8) | b2;
		case INVERT_ALPHA:
			// Keeps a1 as alpha and writes 255-a1 as a grey level into all three channels.
			a = 255 - a1;
			return (a1 << 24) | (a << 16) | (a << 8) | a;
		default:
			// NORMAL, FLAT and any other type keep the first colour
			r = r1;
			g = g1;
			b = b1;
			break;
		}

		// Runs unless both op and a1 are 255; e.g. a1=255, op=128, a2=255 gives aa1=128 and
		// aa2=127, so each channel becomes (c*128+c2*127)/255 and alpha becomes 255.
		if (op != 255 || a1 != 255) {
			int aa1 = (a1 * op) / 255;
			int aa2 = ((255 - aa1) * a2) / 255;
			r = clamp((r * aa1 + r2 * aa2) / 255);
			g = clamp((g * aa1 + g2 * aa2) / 255);
			b = clamp((b * aa1 + b2 * aa2) / 255);
			a = clamp(aa1 + aa2);
		} else
			a = a1;

		return (a << 24) | (r << 16) | (g << 8) | b;
	}

	public static int blendMasked(int fg, int bg, int type, int opacity, int mask) {
		// Keeps bg's bits outside mask and ORs in the blend of the masked foreground over bg.
		return (bg & ~mask) | blend(fg & mask, bg, type, opacity);
	}

	public static int lerp(int low, int high, float amount) {
		// Clamped linear interpolation; e.g. low 100, high 200, amount 0.25 gives 125, and amounts
		// outside 0..1 extrapolate before the clamp.
		return clamp((int) (low + amount * (high - low)));
	}

	public static boolean isWithinRange(int rgb1, int rgb2, int ambiguity) {
		int r1 = (rgb1 >> 16) & 0xff;
		int g1 = (rgb1 >> 8) & 0xff;
		int b1 = rgb1 & 0xff;
		int r2 = (rgb2 >> 16) & 0xff;
		int g2 = (rgb2 >> 8) & 0xff;
		int b2 = rgb2 & 0xff;

		int dr = Math.abs(r1 - r2);
		int dg = Math.abs(g1 - g2);
		int db = Math.abs(b1 - b2);

		// Alpha is ignored; every RGB channel must differ by at most ambiguity for a match.
		return ((dr <= ambiguity) && (dg <= ambiguity) && (db <= ambiguity));
	}
}
