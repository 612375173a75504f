/*
 * Gives shared instances for codes 0, 1 and 2, each paired with a description passed to
 * LabeledValue2. fromCode returns those shared objects for 0 to 2 and builds a new one for any
 * other code, so only those three codes can be compared by identity.
 */
package unnamed;

import com.drew.imaging.bmp.BmpMetadataReader;
import com.drew.lang.NullOutputStream;

public class Kind extends LabeledValue2 {
	public static final Kind NONE = new Kind(0, "");

	public static final Kind PRIMARY = new Kind(1, BmpMetadataReader.F(""));

	public static final Kind SECONDARY = new Kind(2, NullOutputStream.F(""));

	private Kind(int code, String description) {
		super(code, description);
	}

	public static Kind fromCode(int code) {
		if (code == 0) {
			return NONE;
		} else if (code == 1) {
			return PRIMARY;
		} else if (code == 2) {
			return SECONDARY;
		} else {
			// Each call builds a fresh object, so fromCode(5) == fromCode(5) is false.
			return new Kind(code, BmpMetadataReader.F(""));
		}
	}
}
