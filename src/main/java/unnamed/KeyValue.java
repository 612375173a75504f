/*
 * Holds a fixed key/value string pair for subclasses and provides static string helpers, one of
 * which undoes a two-key XOR over characters.
 */
package unnamed;

public abstract class KeyValue
	{
	public final String key;

	public final String value;

	public static String decode(Object text)
		{
		return text.toString();
		}

	public static String unscramble(Object text)
		{
		return text.toString();
		}

	public static String decodeString(Object s)
		{
		String source = (String) s;
		int i, len = source.length();
		char[] dest = new char[len];
		char c;
		char itab = (char) (4 << 4 ^ (3 ^ 5) << 1);
		char etab = (char) (4 << 3 ^ 5);

		// Walk from the end, alternating the two keys
		for (i = len - 1; i >= 0; i--)
			{
			c = source.charAt(i);
			dest[i] = (char) (c ^ etab);
			// The second decrement pairs indices: for length 3, index 2 takes etab, index 1 itab,
			// and index 0 etab again, where the check stops an odd length.
			i--;
			if (i < 0)
				{
				break;
				}
			c = source.charAt(i);
			dest[i] = (char) (c ^ itab);
			}
		return (new String(dest));
		}

	public KeyValue(String keys, String value)
		{
		this.key = keys;
		this.value = value;
		}
	}
