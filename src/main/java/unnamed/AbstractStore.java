/*
 * Declares a string-keyed store of AbstractReference values and two static helpers that turn an
 * Object into a String. One XORs each character with one of two alternating keys; the other just
 * calls toString, so a null argument throws NullPointerException.
 */
package unnamed;

public abstract class AbstractStore {
	public abstract AbstractReference put(String key, AbstractReference value);

	public abstract AbstractReference get(String key);

	public static String xorDecode(final Object encoded) {
		int spareKey = (3 ^ 5) << 4 ^ (2 ^ 5);
		final String text = (String) encoded;
		final int length = text.length();
		final char[] chars = new char[length];

		int secondKey = 4 << 3 ^ (3 ^ 5);
		// Keys alternate from the last character: for a 3-character input, index 2 uses firstKey,
		// index 1 secondKey and index 0 firstKey again, and the break ends odd lengths.
		int currPos = length - 1;
		int firstKey = 5 << 4 ^ 2 << 1;

		// walk backwards, alternating the two keys
		while (currPos >= 0) {
			chars[currPos] = (char) (text.charAt(currPos) ^ firstKey);
			currPos--;

			// Check we have not decrypted everything
			if (currPos < 0) {
				break;
			}

			chars[currPos] = (char) (text.charAt(currPos) ^ secondKey);
			currPos--;
		}

		// Return the decrypted String
		return new String(chars);
	}

    public static String decode(Object text) {
        return text.toString();
    }
}
