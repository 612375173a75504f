/*
 * Immutable point of three doubles with a labelled text form, plus two static text helpers: one
 * applies an alternating two-mask XOR to a string, the other returns its argument's toString.
 */
package unnamed;

import com.drew.lang.StringUtil;

public final class Point3D2 {
    public final double x;
    public final double y;
    public final double z;

    public Point3D2(final double x, final double y, final double z) {
        super();
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public final String toString() {
        return new StringBuffer().append(PointText.decode("")).append(this.x).append(StringUtil.F((Object) "")).append(this.y).append(PointText.decode("")).append(this.z).append("").toString();
    }

    public static String decryptString(Object input)
    {
        int unusedMask = (2 ^ 5) << 4 ^ 4 << 1;
        // A non-String argument fails here with ClassCastException.
        String text = (String) input;
        input = text;
        int length = text.length();
        char[] chars = new char[length];
        int secondaryMask = 2 << 3 ^ (3 ^ 5);
        int index;
        int cursor = index = length - 1;
        int primaryMask = 1 << 3 ^ 1;
        // Walks from the last character down, two per pass: the higher index gets primaryMask and
        // the next lower one secondaryMask; for length 3, indexes 2 and 0 use primaryMask and
        // index 1 secondaryMask.
        for (; cursor >= 0; cursor = index) {
            int position = index;
            char current = ((String) input).charAt(position);
            index--;
            chars[position] = (char) (current ^ primaryMask);
            // Stops after the first character of an odd-length string, which has no partner.
            if (index < 0) {
                break;
            }
            int next = index;
            index--;
            chars[next] = (char) (((String) input).charAt(next) ^ secondaryMask);
        }
        return new String(chars);
    }

    /** Decoder of hidden texts; the texts are blank, so it returns them as given. */
    public static String decode(Object text) {
        return text.toString();
    }
}
