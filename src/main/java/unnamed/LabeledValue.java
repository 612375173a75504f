/*
 * Holds an immutable value, label and index triple, plus a static helper that rebuilds a string by
 * XOR-ing each character with one of two alternating keys.
 */
package unnamed;

public class LabeledValue
{
    public final String value;
    public final String label;
    public final int index;
    
    public LabeledValue(final String value, final String label, final int index) {
        this.value = value;
        this.label = label;
        this.index = index;
    }
    
    // Walks the string from the end, XOR-ing characters with two alternating keys.
    public static String reverseXor(final Object o) {
        final int n = (2 ^ 5) << 4 ^ 5;
        // The cast throws ClassCastException when o is not a String.
        final String s = (String)o;
        final char[] array = new char[s.length()];
        final int n2 = 3 << 3 ^ 2;
        int n3 = s.length() - 1;
        int n4 = 4 << 4 ^ (3 << 2 ^ 3);
        int n5;
        // Indices are filled from the last one down, alternating the n4 key and the n2 key. For a
        // 3-character string, indices 2 and 0 use n4 and index 1 uses n2. An empty string skips
        // the loop and yields an empty string.
        while (n3 >= 0) {
            n5 = n3--;
            array[n5] = (char)(s.charAt(n5) ^ n4);
            if (n3 < 0) {
                break;
            }
            n5 = n3--;
            array[n5] = (char)(s.charAt(n5) ^ n2);
        }
        return new String(array);
    }
}
