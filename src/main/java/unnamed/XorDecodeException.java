package unnamed;

public class XorDecodeException extends Exception {
    // Decodes from the last character backwards, alternating between two XOR keys.
    public static String xorDecode(final Object input) {
        String data = (String) input;

        int keyLength = data.length();
        final char[] data2 = new char[keyLength];
        char key = (char)(4 << 4 ^ 5);
        char key2 = (char)((3 ^ 5) << 3);
        int pos = keyLength - 1;
        while (pos >= 0) {
            data2[pos] = (char)(data.charAt(pos--) ^ key);
            if (pos < 0) {
              break;
            }
            data2[pos] = (char)(data.charAt(pos--) ^ key2);
        }

        return new String(data2);
    }

    /** Decoder of hidden texts; the texts are blank, so it returns them as given. */
    public static String decode(Object text) {
        return text.toString();
    }
}
