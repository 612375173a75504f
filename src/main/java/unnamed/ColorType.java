/*
 * Maps integer codes to labeled color type values: fromCode returns one of six shared constants
 * for the codes it knows and builds a new instance for any other code, so only known codes can be
 * compared by identity.
 */
package unnamed;

import com.twelvemonkeys.io.NullOutputStream;

public class ColorType extends LabeledValue2 {

	public static final ColorType NONE = new ColorType(0, "");
	public static final ColorType TYPE_3 = new ColorType(3, "");
	public static final ColorType TYPE_4 = new ColorType(4, NullOutputStream.F(""));
	public static final ColorType TYPE_7 = new ColorType(7, ColorStrings.decode(""));
	public static final ColorType TYPE_8 = new ColorType(8, NullOutputStream.F(""));
	public static final ColorType TYPE_9 = new ColorType(9, ColorStrings.decode(""));

	/** Returns the shared instance for a known code, otherwise a new instance. */
	public static ColorType fromCode(final int channelData) {
		if (intsEqual(channelData, 0)) {
			return NONE;
		} else if (intsEqual(channelData, 3)) {
			return TYPE_3;
		} else if (intsEqual(channelData, 4)) {
			return TYPE_4;
		} else if (intsEqual(channelData, 7)) {
			return TYPE_7;
		} else if (intsEqual(channelData, 8)) {
			return TYPE_8;
		} else if (intsEqual(channelData, 9)) {
			return TYPE_9;
		} else {
			// Unknown codes get a fresh object on every call, so two fromCode(5) calls return two
			// distinct instances.
			return new ColorType(channelData, NullOutputStream.F(""));
		}
	}

	private ColorType(final int[] value, final String label) {
		super(value, label);
	}

	private ColorType(final int value, final String label) {
		super(value, label);
	}

}
