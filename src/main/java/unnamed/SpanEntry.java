/*
 * Holds one indexed entry in one of three shapes: a span with start, end and an extra value, a
 * rectangle given by left, top, right and bottom, or an Extent payload. Each constructor fills
 * only its own fields and sets the flags that toString reads to choose which shape to print.
 * Fields a constructor leaves unset keep the Java defaults of zero, false or null.
 */
package unnamed;

public class SpanEntry {
	public int right;
	public int top;
	public int index;
	public boolean hasBounds;
	public int left;
	public int endIndex;
	public int bottom;
	public int extra;
	public boolean hasPayload;
	public Extent payload = null;
	public int startIndex;

	/**
	 * The payload flag is tested first, so an entry with both flags set prints as a payload. An
	 * entry with neither flag set prints its span fields.
	 */
	public String toString() {
		if (this.hasPayload) {
			return new StringBuffer().append(LiteralsC.decode((Object) ""))
					.append(this.payload).toString();
		}
		if (this.hasBounds) {
			return new StringBuffer().append(IntArrayUtils.xorDecode("")).append(this.index)
					.append(LiteralsC.decode((Object) "")).append(this.left).append(IntArrayUtils.xorDecode("")).append(this.top)
					.append(LiteralsC.decode((Object) "")).append(this.right).append(IntArrayUtils.xorDecode("")).append(this.bottom).toString();
		}
		return new StringBuffer().append(LiteralsC.decode((Object) "")).append(this.index)
				.append(IntArrayUtils.xorDecode("")).append(this.startIndex).append(LiteralsC.decode((Object) "")).append(this.endIndex)
				.append(IntArrayUtils.xorDecode("")).append(this.extra).toString();
	}

	public SpanEntry(int index, int startIndex, int endIndex, int extra) {
		this.hasPayload = false;
		this.index = index;
		this.startIndex = startIndex;
		this.endIndex = endIndex;
		this.extra = extra;
	}

	public SpanEntry(int index, int left, int top, int right, int bottom) {
		this.hasPayload = false;
		this.index = index;
		this.left = left;
		this.top = top;
		this.right = right;
		this.bottom = bottom;
		this.hasBounds = true;
	}

	public SpanEntry(int index, Extent payload) {
		this.hasPayload = true;
		this.hasBounds = false;
		this.index = index;
		this.payload = payload;
	}
}
