package unnamed;

/**
 * Checks names against the XML name rules.
 */
public class XmlChars {
    /**
     * Checks one UTF-16 char at a time, so the halves of a surrogate pair are never start chars.
     */
    private static boolean isNameStartChar(char ch) {
        return ch == ':' || ch == '_' || ('A' <= ch && ch <= 'Z') || ('a' <= ch && ch <= 'z')
                || (0xC0 <= ch && ch <= 0xD6) || (0xD8 <= ch && ch <= 0xF6) || (0xF8 <= ch && ch <= 0x2FF)
                || (0x370 <= ch && ch <= 0x37D) || (0x37F <= ch && ch <= 0x1FFF) || (0x200C <= ch && ch <= 0x200D)
                || (0x2070 <= ch && ch <= 0x218F) || (0x2C00 <= ch && ch <= 0x2FEF) || (0x3001 <= ch && ch <= 0xD7FF)
                || (0xF900 <= ch && ch <= 0xFDCF) || (0xFDF0 <= ch && ch <= 0xFFFD);
    }

    private static boolean isNameChar(char ch) {
        // Name chars are the start chars plus digits, '-', '.', U+00B7 and the combining ranges
        // U+0300..U+036F and U+203F..U+2040.
        return isNameStartChar(ch) || ch == '-' || ch == '.' || ('0' <= ch && ch <= '9') || ch == 0xB7
                || (0x300 <= ch && ch <= 0x36F) || (0x203F <= ch && ch <= 0x2040);
    }

    /** @return true if the string is an XML name (colons allowed) */
    public static boolean isValidName(String name) {
        // An empty string skips both checks and counts as a valid name.
        if (name.length() > 0 && !isNameStartChar(name.charAt(0))) {
            return false;
        }
        for (int i = 1; i < name.length(); i++) {
            if (!isNameChar(name.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /** @return true if the string is an XML name without colons */
    public static boolean isNcName(String name) {
        // ':' is a start char in isNameStartChar, so it is excluded here by hand, both first and
        // later.
        if (name.length() > 0 && (!isNameStartChar(name.charAt(0)) || name.charAt(0) == ':')) {
            return false;
        }
        for (int i = 1; i < name.length(); i++) {
            if (!isNameChar(name.charAt(i)) || name.charAt(i) == ':') {
                return false;
            }
        }
        return true;
    }

    /**
     * @return true if the character may not stand in an XML document: the control characters but tab, line
     *         feed and carriage return, and U+FFFE, U+FFFF (the halves of a surrogate pair are allowed)
     */
    public static boolean isIllegal(char ch) {
        return !(ch == 0x9 || ch == 0xA || ch == 0xD || (0x20 <= ch && ch <= 0xFFFD));
    }

    /** The text with the characters that XML gives a meaning (&amp;, &lt;, &gt;, &quot;) written as entities. */
    public static String encode(String text) {
        // The apostrophe is not escaped, so the result fits element text and double-quoted
        // attributes only.
        StringBuilder sb = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char ch = text.charAt(i);
            switch (ch) {
                case '&': sb.append("&amp;"); break;
                case '<': sb.append("&lt;"); break;
                case '>': sb.append("&gt;"); break;
                case '"': sb.append("&quot;"); break;
                default: sb.append(ch);
            }
        }
        return sb.toString();
    }
}
