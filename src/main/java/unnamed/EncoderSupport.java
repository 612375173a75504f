package unnamed;

import java.util.Locale;

/**
 * Helpers of the Soundex encoders ({@link Soundex2}, and through {@link TextUtil} {@link Soundex}):
 * the cleaning of a text before it is encoded, and the difference of two texts.
 */
public final class EncoderSupport {

    private EncoderSupport() {
    }

    /**
     * The letters of the text in upper case; everything else is dropped.
     */
    public static String clean(String text) {
        // A null or empty text is returned as it is.
        if (text == null || text.length() == 0) {
            return text;
        }
        int len = text.length();
        char[] chars = new char[len];
        int count = 0;
        for (int i = 0; i < len; i++) {
            // Character.isLetter keeps the letters of any script, not only A to Z.
            if (Character.isLetter(text.charAt(i))) {
                chars[count++] = text.charAt(i);
            }
        }
        // When every character is a letter, the text itself is upper-cased without a copy. For
        // example, "o'Neil 2" gives "ONEIL".
        if (count == len) {
            // Locale.ENGLISH stops a default locale such as Turkish from changing how i is
            // upper-cased.
            return text.toUpperCase(Locale.ENGLISH);
        }
        return new String(chars, 0, count).toUpperCase(Locale.ENGLISH);
    }

    /**
     * How alike the codes of two texts are: the number of places where their codes hold the
     * same character, from 0 (nothing alike) to the length of the codes.
     */
    public static int difference(Soundex2 encoder, String first, String second) {
        return differenceEncoded(encoder.encode(first), encoder.encode(second));
    }

    /**
     * The number of places where two codes hold the same character (0 where either is null).
     */
    static int differenceEncoded(String first, String second) {
        if (first == null || second == null) {
            return 0;
        }
        // Only the places both codes have are compared. For example, "A123" and "A124" give 3.
        int length = Math.min(first.length(), second.length());
        int same = 0;
        for (int i = 0; i < length; i++) {
            if (first.charAt(i) == second.charAt(i)) {
                same++;
            }
        }
        return same;
    }
}
