/*
 * A runtime exception with message and message-plus-cause constructors, and a static helper that
 * decodes stored text.
 */
package unnamed;

public class WrappedException2 extends RuntimeException
{
    public WrappedException2(final String s) {
        super(s);
    }
    
    // walks the text from its end, alternating two xor keys
    public static String decrypt(final Object o) {
        // The argument must be a String. The output has the same length, and because XOR undoes
        // itself, applying the method twice returns the input.
        final String s = (String)o;
        final char[] value = new char[s.length()];
        final int innerKey = (2 ^ 5) << 3 ^ (2 ^ 5);
        final int outerKey = 3 << 3 ^ 4;
        for (int i = value.length - 1; i >= 0; i -= 2) {
            value[i] = (char)(s.charAt(i) ^ outerKey);
            if (i - 1 < 0) {
                break;
            }
            value[i - 1] = (char)(s.charAt(i - 1) ^ innerKey);
        }
        return new String(value);
    }
    
    public WrappedException2(final String s, final Exception ex) {
        super(s, ex);
    }
}
