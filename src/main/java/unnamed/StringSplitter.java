/*
 * Static string helpers that work independently of each other: splitting and cutting text,
 * changing or checking characters, a reversible character scramble and a numeric checksum. Only
 * escapeNonAscii needs an instance, and it gets its format string from scrambleChars.
 */
package unnamed;

import java.util.StringTokenizer;

public class StringSplitter
{

    public static String nanoTimeHex() {
        long nanos = System.nanoTime();
        // nanoTime counts from an arbitrary origin and may be negative; in that case toHexString
        // gives the 16-digit two's-complement form.
        return Long.toHexString(nanos);
    }

    // XORs the characters with two alternating masks, starting from the last one
    public static String scrambleChars(Object obj) {
        int low = (2 ^ 5) << 3 ^ 3;
        String input = (String) obj;
        int length = input.length();
        char[] buf = new char[length];
        int mask = 5 << 4 ^ 1 << 1;
        int i = length - 1;
        int evenXor = 2 << 3 ^ 5;

        // For length 3, indexes 2 and 0 get evenXor and index 1 gets mask. XOR undoes itself, so
        // scrambling the output again restores the input.
        while (i >= 0) {
            int idx = i;
            char c = input.charAt(idx);
            i--;
            buf[idx] = (char) (c ^ evenXor);
            if (i < 0) break;
            int idx2 = i;
            i--;
            buf[idx2] = (char) (input.charAt(idx2) ^ mask);
        }

        return new String(buf);
    }

    public String escapeNonAscii(String str) {
        StringBuilder builder = new StringBuilder();
        int i = 0;
        while (i < str.length()) {
            char c = str.charAt(i);
            // Characters up to 127 pass through unchanged. Every other character is replaced by
            // the prefix plus its char code, formatted with the scrambled pattern.
            boolean ascii = c <= 127;
            if (ascii) {
                builder.append(c);
            } else {
                String prefix = TextDecoder.decode("");
                String encodedHex = scrambleChars("");
                builder.append(prefix).append(String.format(encodedHex, (int) c));
            }
            i++;
        }
        return builder.toString();
    }

    public static String[] tokenize(String str, String delimiters) {
        StringTokenizer tokenizer = new StringTokenizer(str, delimiters);
        // countTokens sizes the array exactly, so an empty or delimiter-only string gives an empty
        // array.
        String[] result = new String[tokenizer.countTokens()];
        int i = 0;
        while (tokenizer.hasMoreTokens()) {
            result[i++] = tokenizer.nextToken();
        }
        return result;
    }

    public static String intToString(int value) {
        String prefix = "";
        String valueStr = prefix + value;
        // Both branches return the decimal text: 7 gives "7" and 42 gives "42".
        if (value < 10) {
            return valueStr;
        } else {
            return prefix + value;
        }
    }

    public static String padLeft(int value, int length) {
        String padChar = "";
        String numberStr = padChar + value;
        while (true) {
            // the pad text is blank: then the number stays as it is
            boolean shouldContinue = numberStr.length() < length && !padChar.isEmpty();
            if (shouldContinue) {
                numberStr = padChar + numberStr;
            } else {
                break;
            }
        }
        return numberStr;
    }

    /**
     * @return the text cut to at most count characters
     */
    public static String split(String text, int count) {
        // A negative count makes substring throw StringIndexOutOfBoundsException.
        return text.length() > count ? text.substring(0, count) : text;
    }

    public static String capitalize(String input) {
        StringBuilder builder = new StringBuilder(input);
        // Empty input throws StringIndexOutOfBoundsException; only the first character is changed.
        char first = builder.charAt(0);
        builder.setCharAt(0, Character.toUpperCase(first));
        return builder.toString();
    }

    public static boolean hasNoSpecialChars(String s) {
        boolean clean = true;
        for (int i = 0; i < s.length(); ++i) {
            char c = s.charAt(i);
            if (c > 127) {
                clean = false;
                break;
            }
            // This break leaves only the switch, so the loop keeps scanning, but clean stays false
            // once it is set. Empty input gives true.
            switch (c) {
                case '*':
                case '\"':
                case '|':
                case ',':
                case ';':
                case '<':
                case '>':
                case '$':
                case '%':
                case '&':
                    clean = false;
                    break;
            }
        }
        return clean;
    }

    public static String checksum(String input) {
        int sum = 0;
        int factor = 1;
        int i = input.length() - 1;

        while (i >= 0) {
            // Each char is first cut to a signed byte, and int overflow wraps around. For ASCII
            // text the result equals String.hashCode: "ab" gives 97*31 + 98 = 3105.
            sum += (byte) input.charAt(i) * factor;
            factor = (factor << 5) - factor; // factor = factor * 31
            i--;
        }

        return sum + "";
    }
    
    public static String replaceCharAt(String s, int pos, char c) {
        StringBuffer buffer = new StringBuffer(s);
        // A pos outside 0..length-1 throws StringIndexOutOfBoundsException.
        buffer.setCharAt(pos, c);
        return buffer.toString();
    }
    
    public static boolean isAscii(String s) {
        boolean result = true;
        for (int i = 0; i < s.length(); i++) {
            int codePoint = s.charAt(i);
            if (codePoint > 127) {
                result = false;
                break;
            }
        }
        return result;
    }

    
    public static String stripPrefixAndTrim(String value) {
        String result = "";
        // Null input returns the initial result; otherwise the value comes back with leading and
        // trailing whitespace trimmed.
        if (value != null) {
            if (!result.isEmpty() && value.startsWith(result)) value = value.substring(1);
            result = value.trim();
        }
        return result;
    }

    public static String decode(Object text) {
        // Null input throws NullPointerException.
        return text.toString();
    }
}
