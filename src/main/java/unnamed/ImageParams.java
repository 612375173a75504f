/*
 * A configuration element of type 6 holding image processing settings: a tag set plus count,
 * offset, quality, level, mode and kind, with mode and kind starting at 1. The short constants
 * name values for these settings. Some share a number, such as SCALE_HSV and COLOR_HSV at 7 or
 * CONVERT_HSV and SCALE_SHORT_SIDE at 4, so a stored value alone cannot tell them apart.
 */
package unnamed;

public class ImageParams extends ConfigElement {
	public static final short PROCESS_REPLACE = 2;
	public static final short PROCESS_FILL = 3;
	public static final short PROCESS_DELETE = 1;

	public static final short SCALE_COPY = 1;

	public static final short SCALE_STRETCH = 2;

	public static final short SCALE_KEEP_ASPECT = 3;

	public static final short SCALE_SHORT_SIDE = 4;

	public static final short SCALE_LONG_SIDE = 6;

	public static final short SCALE_HSV = 7;

	public static final short COLOR_HSV = 7;

	public static final short CONVERT_HSV = 4;

	public ValueNode tagSet = new ValueNode("");

	public int count;

	public int offset;

	public int quality;

	public int level;

	public short mode;

	public short kind;

	public ImageParams(final StyledNode _owner, final TextUtil _name) {
		super(_owner, _name);
		setType(6);
		this.kind = 1;
		this.mode = 1;
	}

	public ValueNode getTagSet() {
		return tagSet;
	}

	/**
	 * The argument is cast to ValueNode, so other Node3 kinds throw ClassCastException; an empty
	 * set first gets a single 0 entry, and the given object itself is stored.
	 */
	public void setTagSet(final Node3 tagSet) {
		ValueNode _tagSet = (ValueNode) tagSet;
		if (_tagSet.size()==0) {
			_tagSet.add((short) 0);
		}
		this.tagSet = _tagSet;
	}

	public int getCount() {
		return count;
	}

	public void setCount(final int count) {
		this.count = count;
	}

	public int getOffset() {
		return offset;
	}

	public void setOffset(final int offset) {
		this.offset = offset;
	}

	public int getQuality() {
		return quality;
	}

	public int getLevel() {
		return level;
	}

	public void setLevel(final int level) {
		this.level = level;
	}

	public void setQuality(final int quality) {
		this.quality = quality;
	}

	public short getMode() {
		return mode;
	}

	public void setMode(final short mode) {
		this.mode = mode;
	}

	public short getKind() {
		return kind;
	}

	public void setKind(final short kind) {
		this.kind = kind;
	}
}
