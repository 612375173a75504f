/*
 * Describes a rectangle by origin and size in public, mutable int fields. Also provides a static
 * two-key XOR string decoder and a labelled text form.
 */
package unnamed;

public abstract class Region
	{
	public int originX;

	public int originY;

	public int width;

	public int height;

	public Region(int _originX, int _originY, int _width, int _height)
		{
		this.originX = _originX;
		this.originY = _originY;
		this.width = _width;
		this.height = _height;
		}

	/**
	 * Same alternating scheme as KeyValue.decodeString with its own key pair; a non-String
	 * argument fails the cast.
	 */
	public static String decodeString(Object s)
		{
		String source = (String) s;
		int i, len = source.length();
		char[] dest = new char[len];
		char c;
		char itab = (char) ((2 ^ 5) << 4 ^ 2 << 1);
		char etab = (char) (5 << 4 ^ (2 ^ 5));

		// Walk from the end, alternating the two keys
		for (i = len - 1; i >= 0; i--)
			{
			c = source.charAt(i);
			dest[i] = (char) (c ^ etab);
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

	/**
	 * Leaves all four fields at zero.
	 */
	public Region()
		{
		}

	public String toString()
		{
		// Decoded labels go between the values, in the order originX, originY, width, height.
		return (StringCodec.decode("") //$NON-NLS-1$
				+ this.originX + TextCodec.decode("") + this.originY + StringCodec.decode("") + this.width + TextCodec.decode("") + this.height); //$NON-NLS-1$//$NON-NLS-2$//$NON-NLS-3$//$NON-NLS-4$
		}
	}
