/*
 * An event payload built with base values 0 and 8 that holds three ints; describe returns null
 * when brief and a decoded text otherwise.
 */
package unnamed;

import solvazo.photo.StringDecoder;

public class SizeInfo extends EventData {
	public final int firstValue;
	public final int secondValue;
	public final int thirdValue;

	public SizeInfo(final int x, final int y, final int width) {
		super(0, 8);
		firstValue = x;
		secondValue = y;
		thirdValue = width;
	}

	public String describe(final boolean brief) {
		if (brief) {
			return null;
		}

		return StringDecoder.decode("");
	}
}
