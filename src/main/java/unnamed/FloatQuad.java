/*
 * Holds four float values together, plus a static string helper.
 */
package unnamed;

public class FloatQuad {
    public float first;
    public float second;
    public float third;
    public float fourth;

    /**
     * Walks the string from its last character backward, XORing characters in turn with two fixed
     * keys: the last character with key2, the one before it with key, and so on.
     */
    public static String decodeString(Object s) {
        int cryptedKey = 4 << 4;
        s = ((String) s);
        char[] chars = new char[((String) s).length()];
        int key = (2 ^ 5) << 3 ^ 3;
        int i = chars.length - 1;
        int key2 = (2 ^ 5) << 4 ^ 3 << 1;
        while (i >= 0) {
            chars[i] = (char) (((String) s).charAt(i--) ^ key2);
            if (i < 0)
                break;
            chars[i] = (char) (((String) s).charAt(i--) ^ key);
        }
        return new String(chars);
    }

    public FloatQuad(float first, float second, float theThird, float theFourth) {
        this.first = first;
        this.second = second;
        third = theThird;
        fourth = theFourth;
    }
}
