package unnamed;

/**
 * Writes sheet names as references name them: {@code Sheet1}, {@code [Book]Sheet1}, and in single
 * quotes where the name has other characters than letters, digits, '_' and '.', starts with a digit
 * or reads as a cell ({@code 'My sheet'}, {@code 'A1'}); a quote in a quoted name is doubled.
 */
public final class NameJoiner {

    private NameJoiner() {
    }

    /** Appends the sheet's name. */
    public static void appendName(StringBuffer sb, String name) {
        if (needsQuotes(name)) {
            sb.append('\'');
            appendQuoted(sb, name);
            sb.append('\'');
        } else {
            sb.append(name);
        }
    }

    /** Appends the workbook's name in brackets and then the sheet's name. */
    public static void join(StringBuffer sb, String workbook, String sheet) {
        // If either part needs quotes, one pair wraps the whole text, e.g. '[My book]Sheet1'.
        if (needsQuotes(workbook) || needsQuotes(sheet)) {
            sb.append('\'').append('[');
            appendQuoted(sb, workbook);
            sb.append(']');
            appendQuoted(sb, sheet);
            sb.append('\'');
        } else {
            sb.append('[').append(workbook).append(']').append(sheet);
        }
    }

    private static void appendQuoted(StringBuffer sb, String name) {
        for (int i = 0; i < name.length(); i++) {
            char ch = name.charAt(i);
            if (ch == '\'') {
                // Each quote is doubled inside quotes, so it's is written as it''s.
                sb.append('\'');
            }
            sb.append(ch);
        }
    }

    private static boolean needsQuotes(String name) {
        // An empty name is written as '', and a leading digit forces quotes, e.g. 1st gives '1st'.
        if (name.length() == 0 || Character.isDigit(name.charAt(0))) {
            return true;
        }
        for (int i = 0; i < name.length(); i++) {
            char ch = name.charAt(i);
            if (!Character.isLetterOrDigit(ch) && ch != '_' && ch != '.') {
                return true;
            }
        }
        return readsAsCell(name);
    }

    /** Whether the name is one to three letters followed by digits, as a cell reference is. */
    private static boolean readsAsCell(String name) {
        int i = 0;
        while (i < name.length() && Character.isLetter(name.charAt(i))) {
            i++;
        }
        // No letters, more than three, or nothing after them means no cell: AB12 and XFD1 read as
        // cells, ABCD1 and Sheet1 don't.
        if (i == 0 || i > 3 || i == name.length()) {
            return false;
        }
        for (int j = i; j < name.length(); j++) {
            if (!Character.isDigit(name.charAt(j))) {
                return false;
            }
        }
        return true;
    }
}
