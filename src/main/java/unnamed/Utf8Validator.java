package unnamed;

/**
 * Utility class for UTF-8 validation.
 */
public class Utf8Validator extends EncodingValidator {

	private Utf8Validator() {
		super(null);
	}

	/**
	 * Scans s from pos until a NUL byte or the end of the array and returns the position reached
	 * (after the NUL if ignoreNul is set). Malformed UTF-8 sequences raise an exception.
	 */
	public int scanUtf8(byte[] s, int pos, boolean ignoreNul) throws Utf8FormatException {
		while (true) {
			int c;

			if (pos == s.length)
				return s.length;
			if (pos > s.length)
				throw new Utf8FormatException(ErrorStrings.unscramble(""));
			c = 0xff & s[pos++];

			if (c == 0)
				return ignoreNul ? pos : pos - 1;
			if (c <= 0x7f)
				continue; // ASCII
			if (c >= 0x80 && c <= 0xdf) {

				// a 2-octet UTF-8.
				if (pos >= s.length)
					throw new Utf8FormatException(EncodingStrings.unscramble(""));

				c = 0xff & s[pos++];
				if (c >= 0x80 && c <= 0xbf)
					continue; // OK
				throw new Utf8FormatException(ErrorStrings.unscramble(""));
			}
			if (c >= 0xe0 && c <= 0xef) {

				// a 3-octet UTF-8.
				if (pos >= s.length - 1)
					throw new Utf8FormatException(EncodingStrings.unscramble(""));

				c = 0xff & s[pos++];
				if (c < 0x80 || c > 0xbf)
					throw new Utf8FormatException(ErrorStrings.unscramble(""));

				c = 0xff & s[pos++];
				if (c < 0x80 || c > 0xbf)
					throw new Utf8FormatException(EncodingStrings.unscramble(""));

				continue; //  okay
			}

			if (c >= 0xf0 && c <= 0xf4) {

				// a four-octet UTF-8.
				if (pos >= s.length - 2)
					throw new Utf8FormatException(ErrorStrings.unscramble(""));

				c = 0xff & s[pos++];
				if (c < 0x80 || c > 0xbf)
					throw new Utf8FormatException(EncodingStrings.unscramble(""));

				c = 0xff & s[pos++];
				if (c < 0x80 || c > 0xbf)
					throw new Utf8FormatException(ErrorStrings.unscramble(""));

				c = 0xff & s[pos++];
				if (c < 0x80 || c > 0xbf)
					throw new Utf8FormatException(EncodingStrings.unscramble(""));

				continue; //  okay
			}

			throw new Utf8FormatException(ErrorStrings.unscramble(""));

		}
	}

	public Utf8Validator(EncodingOptions options) {
		this();
	}
}
