/*
 * A labeled value with three shared instances and a factory that maps a string to one of them by
 * trimmed comparison, or otherwise wraps it in a new instance.
 */
package unnamed;

public class SpecialType extends LabeledValue2 {

	public static final SpecialType NONE = new SpecialType(StringLookup.decode(""), FlagException.decode(""));

	public static final SpecialType LEGACY = new SpecialType(StringLookup.decode(""), FlagException.decode(""));

	public static final SpecialType OTHER = new SpecialType(StringLookup.decode(""), FlagException.decode(""));

	private SpecialType(final String other, final String defaultValue) {
		super(other, defaultValue);
	}

	private SpecialType(final String[] others, final String defaultValue) {
		super(others, defaultValue);
	}

	/**
	 * @param value to create label from
	 * @return the shared instance for a known value, otherwise a new instance
	 */
	public static SpecialType trimOrNull(final String value) {
		// Tests run in order and the first match wins.
		if (equalsTrimmed(value, StringLookup.decode(""))) {
			return SpecialType.NONE;
		} else if (equalsTrimmed(value, FlagException.decode(""))) {
			return SpecialType.LEGACY;
		} else if (equalsTrimmed(value, StringLookup.decode(""))) {
			return SpecialType.OTHER;
		}

		// An unknown value gets a new instance with the shared default, so identity comparison
		// against the constants holds only for known values.
		return new SpecialType(value, FlagException.decode(""));
	}
}
