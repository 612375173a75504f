/*
 * Mutable holder for a Double, plus a static routine that rebuilds a string character by character
 * by XOR with a constant key.
 */
package unnamed;

public class DoubleHolder {

    public Double value;

    public DoubleHolder(double newValue) {
        // The primitive argument is autoboxed into the Double field.
        value = newValue;
    }

    public Double getValue() {
        return value;
    }

    public void setValue(Double value) {
        this.value = value;
    }


    public static String decodeText(Object text) {
        int key1 = (2 ^ 5) << 3 ^ (2 ^ 5);
        String str = (String) text;
        String s1 = str;
        int len = str.length();
        char[] buf = new char[len];
        int pos = len - 1;
        int key2 = (3 ^ 5) << 4 ^ 3;
        // Walks from the last character back to the first, two per pass; both characters in a pass
        // use the same key, and with an odd length the first character is handled alone.
        while (pos >= 0) {
            buf[pos] = (char) (((String) s1).charAt(pos--) ^ key2);
            if (pos >= 0)
                buf[pos] = (char) (((String) s1).charAt(pos--) ^ key2);
        }
        return new String(buf);
    }
}
