/*
 * Labeled transform codes with shared instances for codes 0 to 4, created in the static block.
 * fromCode returns those shared instances and builds a fresh one with a decoded label for any
 * other code, so identity comparison works only for 0 to 4.
 */
package unnamed;

import com.twelvemonkeys.image.AffineTransformOp;

public class TransformType extends LabeledValue2 {

	public static final TransformType NONE;
	public static final TransformType TYPE_ONE;
	public static final TransformType TYPE_TWO;
	public static final TransformType TYPE_THREE;
	public static final TransformType TYPE_FOUR;

	private TransformType(int code, String label) {
		super(code, label);
	}

	public static TransformType fromCode(int code) {
		if (code == 0) {
			return NONE;
		}
		if (code == 1) {
			return TYPE_ONE;
		}
		if (code == 2) {
			return TYPE_TWO;
		}
		if (code == 3) {
			return TYPE_THREE;
		}
		if (code == 4) {
			return TYPE_FOUR;
		}
		return new TransformType(code, Texts.decode(""));
	}

	static {
		NONE = new TransformType(0, "");
		TYPE_ONE = new TransformType(1, Texts.decode(""));
		TYPE_TWO = new TransformType(2, AffineTransformOp.F(""));
		TYPE_THREE = new TransformType(3, Texts.decode(""));
		TYPE_FOUR = new TransformType(4, AffineTransformOp.F(""));
	}
}
