package unnamed;

public abstract class Factory2
{
	public abstract IntervalFunction forward();

	public abstract IntervalFunction inverse();

	public abstract IntervalFunction identity();

	public abstract IntervalFunction reverse();

	public abstract IntervalFunction adjoint();
	
	public static Factory2 create()
	{
		return new DefaultFactory2();
	}
	
	public static String decodeString(Object obj)
	{
		int unusedKey = 5 << 3 ^ 4;
		String s = (String) obj;
		obj = s;
		int length = s.length();
		char a[] = new char[length];
		int secondKey = (3 ^ 5) << 4 ^ (2 ^ 5);
		int ofs;
		int i = ofs = length - 1;
		int firstKey = (2 ^ 5) << 4 ^ 3 << 1;

		// Walks backwards through the string, alternating the two keys
		for (; i >= 0; i = ofs)
		{
			int pos = ofs;
			char c = ((String) obj).charAt(pos);
			ofs--;
			a[pos] = (char) (c ^ firstKey);

			if (ofs < 0)
				break;

			int next = ofs;
			ofs--;
			a[next] = (char) (((String) obj).charAt(next) ^ secondKey);
		}
		
		return new String(a);
	}

	/** Decoder of hidden texts; the texts are blank, so it returns them as given. */
	public static String decode(Object text)
	{
		return text.toString();
	}
}
