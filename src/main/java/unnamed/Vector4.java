package unnamed;

/**
 * The {@link Vector4} class holds four double components.
 */
public final class Vector4
{
    /* -------- Instance Variables -------- */

    /**
     * The value of the X component of this {@link Vector4}.
     */
    public final double x;

    /**
     * The value of the Y component of this {@link Vector4}.
     */
    public final double y;

    /**
     * The value of the Z component of this {@link Vector4}.
     */
    public final double z;

    /**
     * The value of the W component of this {@link Vector4}.
     */
    public final double w;

    /**
     * XOR-decodes a string from its end, with two alternating keys.
     */
    public static String decodeString(Object obj) {
		char[] charArray = new char[((String)obj).length()];
		for (int i = charArray.length - 1, mask1 = 5 << 4 ^ (2 ^ 5), mask2 = 4 << 4 ^ (3 << 2) ^ 1; i >= 0; i--) {
			charArray[i] = (char)(((String)obj).charAt(i--) ^ mask1);
			if (i < 0) {
				break;
			}
			charArray[i] = (char)(((String)obj).charAt(i) ^ mask2);
		}
		return new String(charArray);
	}
    /* -------- Constructor -------- */

    /**
     * Constructs a new Vector4 object given its components.
     * @param x The value of the x component of this Vector4
     * @param y The value of the y component of this Vector4
     * @param z The value of the z component of this Vector4
     * @param w The value of the w component of this Vector4
     */
    public Vector4(double x, double y, double z, double w)
    {
        this.x = x;
        this.y = y;
        this.z = z;
        this.w = w;
    }

    /* -------- Extra  Methods -------- */

    /**
     * Returns this Vector4 as a String.
     *
     * @return this Vector4 as a String.
     */
    public final String toString()
    {
        return FormatDecoder.decode("") + x + StringCipher.decode((Object) "") + y + FormatDecoder.decode("") + z + StringCipher.decode((Object) "") +
        		w +
                "";
    }
}
