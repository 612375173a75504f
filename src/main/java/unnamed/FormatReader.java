/*
 * Provides a static routine that undoes a per-character XOR on a string, alongside event, size and
 * offset members.
 */
package unnamed;

import java.io.IOException;

public class FormatReader {

	// reverses the alternating XOR scrambling of embedded strings, working from the last character
	public static String unscrambleText(Object value) {
		int spareKey = (2 ^ 5) << 4 ^ 2 << 1;
		// A non-String argument fails here with ClassCastException.
		String text = (String) value;
		int length = text.length();
		char[] chars = new char[length];
		int oddKey = 4 << 4 ^ 2 << 1;
		int index = length - 1;
		int evenKey = 4 << 3 ^ 5;

		// Walks from the last character toward the first and alternates keys, so the last
		// character uses evenKey, the one before it uses oddKey, and so on.
		while (index >= 0) {
			chars[index] = (char) (text.charAt(index) ^ evenKey);
			--index;
			// Only strings of odd length stop here; for them the first character gets evenKey, and
			// the break prevents reading index -1.
			if (index < 0) {
				break;
			}

			chars[index] = (char) (text.charAt(index) ^ oddKey);
			--index;
		}

		return new String(chars);
	}

	public void handleEvent(ImageStream stream) throws IOException {
	}

	public int getSize() {
		return 0;
	}

	public int getOffset() {
		return 0;
	}
}
