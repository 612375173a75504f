package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the formula text of a defined name into its tokens, and writes tokens back as text.
 * <p>
 * The texts it reads are made of numbers, texts in double quotes, TRUE and FALSE, references to
 * cells, areas and whole columns (A1, $A$1, A1:B2, A:B), on the formula's own sheet or on a sheet
 * named before them (Sheet1!A1, 'My sheet'!A1:B2), the operators + - * / ^ &amp; = &lt;&gt; &lt;
 * &gt; &lt;= &gt;= (and + - as signs, % after a value) and parentheses. The program holds no table
 * of functions and no names for a formula to call: a function call or another defined name in the
 * text is refused with an {@link IllegalArgumentException} that names it.
 */
public final class ValueParser {

    /** The last row of a sheet (counted from 0). */
    private static final int LAST_ROW = 0xFFFF;
    /** The last column of a sheet (counted from 0). */
    private static final int LAST_COLUMN = 0xFF;

    private final String text;
    private final OptionGroup group;
    /**
     * The index of the next character to read. Every read method moves it forward, and
     * parsePrimary moves it back once.
     */
    private int pos;

    private ValueParser(String text, OptionGroup group) {
        this.text = text;
        this.group = group;
    }

    /**
     * The tokens of the formula text, in the order they are worked out. The kind of formula and the
     * sheet it belongs to (its index, -1 for the whole workbook) do not change the tokens of the texts
     * it reads; references to other sheets are made through the workbook's link table.
     */
    public static Item[] tokenize(String text, OptionList book, int formulaType, int sheetIndex) {
        ValueParser parser = new ValueParser(text, book.getGroup());
        // Comparison is the lowest level, so this one call takes the whole expression.
        ExprNode root = parser.parseComparison();
        parser.skipSpaces();
        // Text after a complete expression is refused: "1 2" fails at the '2'.
        if (parser.pos < text.length()) {
            throw parser.error("Unexpected '" + text.charAt(parser.pos) + "'");
        }
        return ExprNode.collectOperators(root);
    }

    /** The formula text of the tokens. */
    public static String toDisplayString(OptionList book, Item[] items) {
        // The tokens are read in postfix order. Each operator takes its operand count of texts off
        // the stack and puts back one.
        List stack = new ArrayList();
        for (int i = 0; i < items.length; i++) {
            Item item = items[i];
            if (item instanceof OperatorItem) {
                OperatorItem operator = (OperatorItem) item;
                String[] operands = new String[operator.getOperandCount()];
                if (stack.size() < operands.length) {
                    throw new IllegalArgumentException("Too few operands for " + operator.describe());
                }
                // This pops in reverse so operands[0] is the leftmost: the tokens A1 B1 - give
                // {"A1", "B1"}.
                for (int j = operands.length - 1; j >= 0; j--) {
                    operands[j] = (String) stack.remove(stack.size() - 1);
                }
                stack.add(operator.apply(operands));
            } else if (item instanceof RefItem) {
                stack.add(sheetPrefix(book, ((RefItem) item).getExternIndex()) + item.describe());
            } else if (item instanceof AreaItem) {
                stack.add(sheetPrefix(book, ((AreaItem) item).getExternIndex()) + item.describe());
            } else {
                stack.add(item.describe());
            }
        }
        // Exactly one text must remain. No tokens, or operands that no operator took, are refused.
        if (stack.size() != 1) {
            throw new IllegalArgumentException("The tokens make " + stack.size() + " values, not one formula");
        }
        return (String) stack.get(0);
    }

    /** The sheet's name and '!' before a reference to another sheet; "" on the formula's own sheet. */
    private static String sheetPrefix(OptionList book, int externIndex) {
        if (externIndex < 0) {
            return "";
        }
        String name = book.getGroup().getNameAt(externIndex);
        // A name is left bare only if it is not empty, does not start with a digit, and has just
        // letters, digits, '_' and '.'. Anything else is quoted: "My sheet" gives 'My sheet'!.
        boolean plain = name.length() > 0 && !Character.isDigit(name.charAt(0));
        for (int i = 0; i < name.length() && plain; i++) {
            char c = name.charAt(i);
            plain = Character.isLetterOrDigit(c) || c == '_' || c == '.';
        }
        if (plain) {
            return name + '!';
        }
        // The capacity covers the two quotes and the '!'. A quote inside the name is doubled, so
        // "it's" gives 'it''s'!.
        StringBuilder sb = new StringBuilder(name.length() + 3);
        sb.append('\'');
        for (int i = 0; i < name.length(); i++) {
            char c = name.charAt(i);
            if (c == '\'') {
                sb.append('\'');
            }
            sb.append(c);
        }
        return sb.append("'!").toString();
    }

    // ---- the grammar, from the lowest precedence to the highest

    private ExprNode parseComparison() {
        // Each level loops over its operators, so they group to the left: 1-2-3 is (1-2)-3.
        ExprNode left = parseConcatenation();
        while (true) {
            skipSpaces();
            byte code;
            // The two-character operators are tried first, so "<=" is not read as "<" followed by
            // "=".
            if (next("<>")) {
                code = OperatorItem.NOT_EQUAL;
            } else if (next("<=")) {
                code = OperatorItem.LESS_EQUAL;
            } else if (next(">=")) {
                code = OperatorItem.GREATER_EQUAL;
            } else if (next("<")) {
                code = OperatorItem.LESS;
            } else if (next(">")) {
                code = OperatorItem.GREATER;
            } else if (next("=")) {
                code = OperatorItem.EQUAL;
            } else {
                return left;
            }
            left = new ExprNode(new OperatorItem(code), left, parseConcatenation());
        }
    }

    private ExprNode parseConcatenation() {
        ExprNode left = parseAdditive();
        while (true) {
            skipSpaces();
            if (!next("&")) {
                return left;
            }
            left = new ExprNode(new OperatorItem(OperatorItem.CONCAT), left, parseAdditive());
        }
    }

    private ExprNode parseAdditive() {
        ExprNode left = parseTerm();
        while (true) {
            skipSpaces();
            byte code;
            if (next("+")) {
                code = OperatorItem.ADD;
            } else if (next("-")) {
                code = OperatorItem.SUBTRACT;
            } else {
                return left;
            }
            left = new ExprNode(new OperatorItem(code), left, parseTerm());
        }
    }

    private ExprNode parseTerm() {
        ExprNode left = parsePower();
        while (true) {
            skipSpaces();
            byte code;
            if (next("*")) {
                code = OperatorItem.MULTIPLY;
            } else if (next("/")) {
                code = OperatorItem.DIVIDE;
            } else {
                return left;
            }
            left = new ExprNode(new OperatorItem(code), left, parsePower());
        }
    }

    /**
     * '^' also groups to the left, so 2^3^2 is (2^3)^2. It sits above the signs, so -2^2 is
     * (-2)^2.
     */
    private ExprNode parsePower() {
        ExprNode left = parseUnary();
        while (true) {
            skipSpaces();
            if (!next("^")) {
                return left;
            }
            left = new ExprNode(new OperatorItem(OperatorItem.POWER), left, parseUnary());
        }
    }

    private ExprNode parseUnary() {
        skipSpaces();
        if (next("-")) {
            // Signs nest by recursion, so "--1" gives two MINUS tokens. '%' binds inside a sign:
            // -5% is MINUS(PERCENT(5)).
            return new ExprNode(new OperatorItem(OperatorItem.MINUS), parseUnary());
        }
        if (next("+")) {
            return new ExprNode(new OperatorItem(OperatorItem.PLUS), parseUnary());
        }
        ExprNode node = parsePrimary();
        while (true) {
            skipSpaces();
            if (!next("%")) {
                return node;
            }
            node = new ExprNode(new OperatorItem(OperatorItem.PERCENT), node);
        }
    }

    private ExprNode parsePrimary() {
        skipSpaces();
        if (pos >= text.length()) {
            throw error("The formula ends where a value is missing");
        }
        char c = text.charAt(pos);
        // The parentheses become a token of their own around the inner expression, so the token
        // list keeps them.
        if (c == '(') {
            pos++;
            ExprNode inner = parseComparison();
            skipSpaces();
            if (!next(")")) {
                throw error("Missing ')'");
            }
            return new ExprNode(new OperatorItem(OperatorItem.PARENTHESES), inner);
        }
        if (c == '"') {
            return new ExprNode(new TextItem(readQuoted('"')));
        }
        // A number may start with '.', as in ".5".
        if (Character.isDigit(c) || c == '.') {
            return new ExprNode(new NumberItem(readNumber()));
        }
        // A quoted sheet name must be followed at once by '!'. Nothing but a reference may come
        // after it.
        if (c == '\'') {
            String sheet = readQuoted('\'');
            if (!next("!")) {
                throw error("Missing '!' after the sheet name " + sheet);
            }
            return parseReference(externIndexOf(sheet));
        }
        int start = pos;
        String word = readWord();
        if (word.length() == 0) {
            throw error("Unexpected '" + c + "'");
        }
        // A word followed by '!' is a sheet name, and this is checked first, so "TRUE!A1" names a
        // sheet called TRUE.
        if (next("!")) {
            return parseReference(externIndexOf(word));
        }
        // Only a '(' right after the word counts as a call. "SUM (" falls through and is refused
        // as a defined name.
        if (pos < text.length() && text.charAt(pos) == '(') {
            throw error("No function can be called in a formula here: " + word);
        }
        // TRUE and FALSE are matched in any case.
        if (word.equalsIgnoreCase("TRUE") || word.equalsIgnoreCase("FALSE")) {
            return new ExprNode(BoolValue.valueOf(word.equalsIgnoreCase("TRUE")));
        }
        // This rewinds because parseReference reads the word again itself.
        pos = start;
        return parseReference(-1);
    }

    /** A cell, an area of cells or whole columns; {@code externIndex} -1 on the formula's own sheet. */
    private ExprNode parseReference(int externIndex) {
        int start = pos;
        String word = readWord();
        CellPosition first = toCell(word);
        // A word is taken as a column only when it is not a cell: "A" is a column and "A1" a cell.
        boolean columns = first == null && toColumn(word) >= 0;
        if (first == null && !columns) {
            throw error("No defined name can be used in a formula here: " + word, start);
        }
        // A single cell may stand alone, but whole columns need a range such as A:B.
        if (!next(":")) {
            if (columns) {
                throw error("A column needs ':' and a last column: " + word, start);
            }
            return new ExprNode(new RefItem(externIndex, first));
        }
        String word2 = readWord();
        if (columns) {
            int column2 = toColumn(word2);
            if (column2 < 0) {
                throw error("Not a column: " + word2, start);
            }
            // Whole columns span rows 0 to LAST_ROW with the rows fixed. Only a leading '$' makes
            // a column absolute. For example, A:B gives rows 0 to 65535 in columns 0 to 1.
            first = new CellPosition(0, toColumn(word), true, word.startsWith("$"));
            CellPosition last = new CellPosition(LAST_ROW, column2, true, word2.startsWith("$"));
            return new ExprNode(new AreaItem(externIndex, first, last));
        }
        // An area needs two cells, so "A1:B" is refused.
        CellPosition last = toCell(word2);
        if (last == null) {
            throw error("Not a cell: " + word2, start);
        }
        return new ExprNode(new AreaItem(externIndex, first, last));
    }

    /** The reference to external sheets that points to the sheet of this name. */
    private int externIndexOf(String sheet) {
        // An unknown sheet is refused. A known one is turned into its entry in the link table.
        int sheetIndex = group.getSheetIndex(sheet);
        if (sheetIndex < 0) {
            throw error("No sheet of the workbook has the name " + sheet);
        }
        return group.getExternIndex(sheetIndex);
    }

    /** The cell a word such as B3 or $B$3 names, or null. */
    private static CellPosition toCell(String word) {
        // Takes an optional '$', one or two letters, an optional '$', then digits, and nothing
        // more. For example, "$B$3" gives row 2, column 1, both absolute.
        int i = 0;
        boolean columnAbsolute = i < word.length() && word.charAt(i) == '$';
        if (columnAbsolute) {
            i++;
        }
        int letters = i;
        while (i < word.length() && isLetter(word.charAt(i))) {
            i++;
        }
        String column = word.substring(letters, i);
        boolean rowAbsolute = i < word.length() && word.charAt(i) == '$';
        if (rowAbsolute) {
            i++;
        }
        int digits = i;
        while (i < word.length() && Character.isDigit(word.charAt(i))) {
            i++;
        }
        if (column.length() == 0 || i == digits || i != word.length() || column.length() > 2) {
            return null;
        }
        int columnIndex = columnIndex(column);
        // Row 1 becomes 0, so row 0 is refused. Parsing as a long range-checks long digit runs
        // instead of letting them wrap as an int.
        long row = Long.parseLong(word.substring(digits, i)) - 1;
        // With two letters, IV gives 255 and is the last column accepted. IW gives 256 and is
        // refused.
        if (columnIndex > LAST_COLUMN || row < 0 || row > LAST_ROW) {
            return null;
        }
        return new CellPosition((int) row, columnIndex, rowAbsolute, columnAbsolute);
    }

    /** The column a word such as B or $B names, or -1. */
    private static int toColumn(String word) {
        // A lone "$" leaves no letters and gives -1.
        String letters = word.startsWith("$") ? word.substring(1) : word;
        if (letters.length() == 0 || letters.length() > 2) {
            return -1;
        }
        for (int i = 0; i < letters.length(); i++) {
            if (!isLetter(letters.charAt(i))) {
                return -1;
            }
        }
        int column = columnIndex(letters);
        return column > LAST_COLUMN ? -1 : column;
    }

    private static boolean isLetter(char c) {
        return c >= 'A' && c <= 'Z' || c >= 'a' && c <= 'z';
    }

    /** The index of a column by its letters: 0 for A, 25 for Z, 26 for AA. */
    private static int columnIndex(String letters) {
        // The letters count in base 26 with no zero digit, in any case: "AB" gives 1*26+2-1 = 27.
        int column = 0;
        for (int i = 0; i < letters.length(); i++) {
            column = column * 26 + (Character.toUpperCase(letters.charAt(i)) - 'A' + 1);
        }
        return column - 1;
    }

    // ---- reading the text

    private void skipSpaces() {
        while (pos < text.length() && Character.isWhitespace(text.charAt(pos))) {
            pos++;
        }
    }

    /**
     * This advances only on a match and never skips spaces. Callers skip them first.
     */
    private boolean next(String s) {
        if (text.startsWith(s, pos)) {
            pos += s.length();
            return true;
        }
        return false;
    }

    /** Letters, digits, '_', '.' and '$'. */
    private String readWord() {
        int start = pos;
        while (pos < text.length()) {
            char c = text.charAt(pos);
            if (!(Character.isLetterOrDigit(c) || c == '_' || c == '.' || c == '$')) {
                break;
            }
            pos++;
        }
        return text.substring(start, pos);
    }

    /** The text between two quotes, a doubled quote standing for one. */
    private String readQuoted(char quote) {
        // On entry pos is on the opening quote. On return it is past the closing one, and "a""b"
        // gives a"b.
        int start = pos;
        pos++;
        StringBuilder sb = new StringBuilder();
        while (pos < text.length()) {
            char c = text.charAt(pos++);
            if (c != quote) {
                sb.append(c);
            } else if (pos < text.length() && text.charAt(pos) == quote) {
                sb.append(quote);
                pos++;
            } else {
                return sb.toString();
            }
        }
        // The error points at the opening quote, not at the end of the text.
        throw error("Missing closing " + quote, start);
    }

    /**
     * Digits and dots are read greedily, so "1.2.3" reaches parseDouble and fails as "Not a
     * number", as does a lone ".".
     */
    private double readNumber() {
        int start = pos;
        while (pos < text.length() && (Character.isDigit(text.charAt(pos)) || text.charAt(pos) == '.')) {
            pos++;
        }
        if (pos < text.length() && (text.charAt(pos) == 'E' || text.charAt(pos) == 'e')) {
            int mark = pos;
            pos++;
            if (pos < text.length() && (text.charAt(pos) == '+' || text.charAt(pos) == '-')) {
                pos++;
            }
            int digits = pos;
            while (pos < text.length() && Character.isDigit(text.charAt(pos))) {
                pos++;
            }
            // An 'e' with no digits after it is left unread: "2e" gives 2 and then fails at the
            // 'e'.
            if (pos == digits) {
                pos = mark;
            }
        }
        try {
            return Double.parseDouble(text.substring(start, pos));
        } catch (NumberFormatException e) {
            throw error("Not a number: " + text.substring(start, pos), start);
        }
    }

    private IllegalArgumentException error(String message) {
        return error(message, pos);
    }

    /**
     * The message carries the position and the whole text.
     */
    private IllegalArgumentException error(String message, int at) {
        return new IllegalArgumentException(message + " (at " + at + " in " + text + ")");
    }
}
