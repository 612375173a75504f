package unnamed;

/**
 * Checked exception with a message; also hosts a static string decoding helper.
 */
public class TextDecodeException extends Exception {


    /**
     * Specify a detail message for this Exception.
     *
     * @param message A string describing the exception in human-readable form.
     */
    public TextDecodeException(String message) {
        super(message);
    }



    /**
     * Decodes an encoded String returning the original String.
     * Walking from the last character backwards, characters are XORed
     * alternately with two fixed keys.
     *
     * @param src the encoded String
     * @return the decoded String
     */
    public static String unscramble(final Object src)
    {
        // computed but never read
        int spare = (3 ^ 5) << 4 ^ 5 << 1;
        final String text = (String) src;
        final int length = text.length();
        final char[] chars = new char[length];
        final int otherKey = 1 << 3 ^ 3;
        final int lastKey = 3 << 3 ^ 3;
        int index = length - 1;
        while (index >= 0)
        {
            chars[index] = (char)(text.charAt(index) ^ lastKey);
            index--;
            if (index < 0) break;
            chars[index] = (char)(text.charAt(index) ^ otherKey);
            index--;
        }
        return new String(chars);
    }
}
