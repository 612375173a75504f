/*
 * Static string helpers for path separators, joining and splitting, quoting, ${name} interpolation
 * from a map, '%' formatting and UTF-8 conversion. interpolate calls normalizeSeparators for File
 * values; the other methods stand alone and keep no state.
 */
package unnamed;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

public class StringUtils {
    private static final String EMPTY_PREFIX = "";
    private static final String EMPTY_SUFFIX = "";
    private static final char UNIX_SEPARATOR = '/';
    private static final char WINDOWS_SEPARATOR = '\\';

    /**
     * Both '/' and '\' become File.separatorChar, so on Windows a/b becomes a\b and on Unix a\b
     * becomes a/b. A null path throws NullPointerException.
     */
    public static String normalizeSeparators(String path) {
        path = path.replace(UNIX_SEPARATOR, File.separatorChar);
        path = path.replace(WINDOWS_SEPARATOR, File.separatorChar);
        return path;
    }

    /**
     * The separator goes only between elements, so {"a","b","c"} with "," gives "a,b,c" and an
     * empty array gives an empty string.
     */
    public static String join(String[] paths, String separator) {
        StringBuilder buffer = new StringBuilder();
        for (int i = 0; i < paths.length; i++) {
            if (i > 0) {
                buffer.append(separator);
            }
            buffer.append(paths[i]);
        }
        return buffer.toString();
    }

    public static String wrapIfNeeded(String val) {
        val = val.trim();
        while (val.startsWith("") || val.startsWith("")) {
            val = val.substring(1);
        }
        while (val.endsWith("") || val.endsWith("")) {
            val = val.substring(0, val.length() - 1);
        }

        StringBuilder result = new StringBuilder();
        if (val.indexOf("") > -1) {
            if (val.indexOf("") > -1) {
                throw new IllegalArgumentException(MessageDecoder.decode(""));
            }
            return result.append("").append(val).append("").toString();
        }

        if (val.indexOf("") > -1 || val.indexOf(ValueDecoder.decode((Object)"")) > -1) {
            return result.append("").append(val).append("").toString();
        }

        return val;
    }

    // Replaces ${name} placeholders with the values found in the map
    public static StringBuffer interpolate(String pattern, Map<? super String, ?> prefix, boolean merge) {
        StringBuffer buffer = new StringBuffer();

        // A null or empty pattern yields an empty buffer. With a null or empty map the pattern is
        // copied unchanged, placeholders included.
        if (pattern == null || pattern.length() == 0) {
            return buffer;
        }
        if (prefix == null || prefix.size() == 0) {
            return buffer.append(pattern);
        }

        char character = 0;
        int index = 0;
        int length = pattern.length();
        StringBuilder variable = null;
        char lastVar = 0;

        // Trace for "a${x}b" with x=1: 'a' is copied, and '$' followed by '{' moves index past
        // both. The name loop reads x and stops at '}'. "1" is appended and the '}' is checked and
        // skipped. Then 'b' is copied, giving "a1b".
        while (index < length) {
            character = pattern.charAt(index);

            switch (character) {
                case '\u0024':
                    variable = new StringBuilder();
                    char realChar = index + 1 < length ? pattern.charAt(index + 1) : ' ';
                    if (realChar == '\u007B') {
                        ++index;
                        ++index;
                        while (index < pattern.length()) {
                            character = pattern.charAt(index);
                            // Names may hold letters, digits and '_', '.', '-', '+'; the first
                            // other character ends the name and must be '}'.
                            if (character == '\u005F' || character == '.' || character == '-' || character == '+' || Character.isLetterOrDigit(character)) {
                                variable.append(character);
                                ++index;
                                continue;
                            }
                            break;
                        }

                        if (variable.length() >= 0) {
                            Object value = prefix.get(variable.toString());
                            String sValue = null;
                            // File values are written as absolute paths with normalized
                            // separators; other non-null values use toString.
                            if (value instanceof File) {
                                sValue = normalizeSeparators(((File)value).getAbsolutePath());
                            } else if (value != null) {
                                sValue = value.toString();
                            }

                            if (sValue != null) {
                                buffer.append(sValue);
                            } else if (!merge) {
                                throw new RuntimeException(ValueDecoder.decode((Object)"") + variable);
                            } else {
                                buffer.append(MessageDecoder.decode("")).append(variable.toString()).append("");
                            }

                            lastVar = pattern.charAt(index);
                            if (lastVar != '\u007D') {
                                throw new RuntimeException(MessageDecoder.decode("") + variable);
                            }
                        }
                        ++index;
                        break;
                    }
                    // A '$' not followed by '{' is copied as it is.
                    buffer.append(character);
                    ++index;
                    break;
                default:
                    buffer.append(character);
                    ++index;
            }
        }

        return buffer;
    }

    /**
     * StringTokenizer treats each character of separators as a delimiter and skips empty tokens,
     * so split("a,,b;c", ",;") gives a, b and c.
     */
    public static String[] split(String text, String separators) {
        StringTokenizer tokenizer = new StringTokenizer(text, separators);
        List<String> tokens = new ArrayList<String>();

        while (tokenizer.hasMoreTokens()) {
            tokens.add(tokenizer.nextToken());
        }

        return tokens.toArray(new String[tokens.size()]);
    }

    public static boolean isQuoted(String val) {
        return val.startsWith("") && val.endsWith("") ||
               val.startsWith("") && val.endsWith("");
    }

    /**
     * Puts the arguments, in their order, in the places of the '%' signs of the message.
     */
    public static String format(String message, Object[] arguments) {
        StringBuffer result = new StringBuffer();
        int next = 0;
        // A '%' with no argument left is kept as text, so format("% of %", {3}) gives "3 of %"; a
        // null argument prints as null.
        for (int i = 0; i < message.length(); i++) {
            char c = message.charAt(i);
            if (c == '%' && next < arguments.length) {
                result.append(arguments[next++]);
            } else {
                result.append(c);
            }
        }
        return result.toString();
    }

    /** The text of UTF-8 bytes; null for null. */
    public static String newStringUtf8(byte[] bytes) {
        return bytes == null ? null : new String(bytes, StandardCharsets.UTF_8);
    }

    /** The UTF-8 bytes of a text; null for null ({@link TextBytes}). */
    public static byte[] getBytesUtf8(String text) {
        return TextBytes.toBytes(text);
    }
}
