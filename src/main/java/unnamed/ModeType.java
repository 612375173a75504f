/*
 * Maps integer codes to ModeType values: fromCode returns the same shared constant for 1, 2 and
 * -1, and builds a new instance for any other code.
 */
package unnamed;

public class ModeType extends LabeledValue2 {

	public static final ModeType MODE_ONE = new ModeType(1, ColorConverter.decryptString(""));
	public static final ModeType MODE_TWO = new ModeType(2,  ""); //$NON-NLS-1$
	public static final ModeType MODE_MINUS = new ModeType(-1, PropertyHandler.decryptString(""));
	
	private ModeType(int code, String name) {
		super(code, name);
	}

	private ModeType(int[] code, String name) {
		super(code, name);
	}

	public static ModeType fromCode(int code) {
		if (intsEqual(code, 1))
			return MODE_ONE;
		if (intsEqual(code, 2))
			return MODE_TWO;
		if (intsEqual(code, -1))
			return MODE_MINUS;

		// Other codes get a fresh object on each call, so two results for the same unknown code
		// are not the same instance.
		return new ModeType(code,  ColorConverter .decryptString("")); //$NON-NLS-1$
	}
}
