/*
 * Holds three points, a scale and a validity flag, with deep copying and a reset to the invalid
 * state. toString shows the first and third points and the scale only when the flag is set. The
 * class also has static helpers that turn a text argument into a String.
 */
package unnamed;

public class PropertyKeys {

	public InterpolatablePoint third;
    public float scale;
    public InterpolatablePoint first;



    public InterpolatablePoint second;
    public boolean valid;


    /**
     * Each point is duplicated with copy(), so no point objects are shared with s, and all three
     * of s's points must be non-null.
     */
    public PropertyKeys(PropertyKeys s) {
        valid = s.valid;
        scale = s.scale;
        first = s.first.copy();
        second = s.second.copy();
        third = s.third.copy();
    }

    // Decodes an obfuscated string: characters are XOR-ed from the end
    // with two alternating keys.
    public static String unscramble(Object key) {
        int key1 = 5 << 3 ^ 1, key2 = 2 ^ 5;
        key = (String) key;
        int len = ((String) key).length();
        char[] arr = new char[len];
        // Starting from the last character and moving toward the first, each character is XOR-ed
        // with key1 and key2 in turn. With an odd length, index 0 receives key1.
        for (int i = len - 1; i >= 0; i--) {
            arr[i] = (char) (((String) key).charAt(i) ^ key1);
            i--;
            if (i < 0) {
                break;
            }
            arr[i] = (char) (((String) key).charAt(i) ^ key2);
        }
        return new String(arr);
    }

    @Override
    public String toString() {
        String ret = jj2000.j2k.util.nuL.F("") + valid;
        if (valid) {
            ret += StringTable2.F("") + first + jj2000.j2k.util.nuL.F("") + scale
                            + StringTable2.F("") + third;
        }
        return ret;
    }

    public void reset() {
        valid = false;
        scale = 0.0f;
        // Fresh vectors replace the old ones, so objects that still refer to the previous points
        // are not affected.
        first = new Vector32();
        second = new Vector32();
        third = new Vector32();
    }

    public PropertyKeys() {}

    /** Decoder of hidden texts; the texts are blank, so it returns them as given. */
    public static String lookup(Object text) {
        // A null argument throws, because toString is called on it.
        return text.toString();
    }

    public static String decode(Object text) {
        return text.toString();
    }
}
