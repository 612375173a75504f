/*
 * Immutable triple of double coordinates.
 */
package unnamed;

public final class Point3D
{
  public final double xCoord;
  public final double yCoord;
  public final double zCoord;

  public final String toString()
  {
    // Joins the three values with separators taken from decode calls.
    return Region.decodeString("") + this.xCoord + Palette.decode("") + this.yCoord + Region.decodeString("") + this.zCoord + "";
  }

  /**
   * Walks from the last char backwards, XORing chars alternately with key1 = 11 and key2 = 20.
   */
  public static String unscramble(Object obj)
  {
    char[] chars = ((String)obj).toCharArray();
    obj = new String(chars);
    int key1 = 1 << 3 ^ 3;
    int key2 = 2 << 3 ^ 4;
    int i = ((String)obj).length() - 1;
    char[] ctmp = chars;
    while (i >= 0)
    {
      ctmp[i] = ((char)(((String)obj).charAt(i--) ^ key1));
      if (i < 0) break;
      ctmp[i] = ((char)(((String)obj).charAt(i--) ^ key2));
    }
    return new String(ctmp);
  }

  public Point3D(double x, double y, double z)
  {
    this.xCoord = x; this.yCoord = y; this.zCoord = z;
  }
}
