package unnamed;

/**
 * Decodes a string by XOR-ing its characters, from the last one backwards,
 * alternately with two keys.
 */
public final class XorStringCipher {

	public static final int TAG_A = 1;
	public static final int TAG_B = 2;
	public static final int TAG_C = 4;
	public static final int TAG_D = 5;
	public static final int TAG_E = 3;
	public static final int TAG_F = 0;

	private XorStringCipher() {}

	public static String xorDecode(final Object obj) {
		int key = 4 << TAG_E ^ TAG_C;
		String _obj = (String) obj;
		final int len = _obj.length();
		final char[] result = new char[len];
		int key1 = 5 << TAG_E;
		int i = len - 1;
		int key2 = 5 << TAG_E ^ TAG_B;
		while (i>=0) {
			result[i] = (char) ((_obj).charAt(i--) ^ key2);
			if (i<0) {
				break;
			}
			result[i] = (char) ((_obj).charAt(i--) ^ key1);
		}

		return new String(result);
	}

	/** Decoder of hidden texts; the texts are blank, so it returns them as given. */
	public static String decode(Object text) {
		return text.toString();
	}
}
