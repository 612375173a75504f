/*
 * LabeledValue2 subtype with three shared instances built from the ints 0, 1 and 2 in the static
 * block; of returns one of them when firstEquals matches the array against 0, 1 or 2, checked in
 * that order, and otherwise builds a fresh instance with a decoded label.
 */
package unnamed;

import com.twelvemonkeys.imageio.color.UInt32ColorModel;

public class PixelFormat extends LabeledValue2 {
	public static final PixelFormat EMPTY;
	public static final PixelFormat SINGLE;
	public static final PixelFormat PAIR;

	public static PixelFormat of(int[] compart) {
		if (firstEquals(compart, 0)) {
			return EMPTY;
		} else if (firstEquals(compart, 1)) {
			return SINGLE;
		} else if (firstEquals(compart, 2)) {
			return PAIR;
		} else {
			return new PixelFormat(compart,
					FormatNameText.decode((Object)""));
		}
	}

	private PixelFormat(int x, String v) {
		super(x, v);
	}

	private PixelFormat(int[] v, String s) {
		super(v, s);
	}

	static {
		EMPTY = new PixelFormat(0, "");
		SINGLE = new PixelFormat(1, UInt32ColorModel.F((Object)""));
		PAIR = new PixelFormat(2, "");
	}
}
