/*
 * Turns a criterion into a CellPredicate. The criterion, resolved by Blend.blend for the row and
 * column, selects a number, truth-value or error test against its own value, each with the code-0
 * comparison. A text is split into a leading comparison and an operand, which is tested as a
 * number when it parses and as a GlobMatcher pattern otherwise.
 */
package unnamed;

/**
 * The test that a criterion argument of the conditional sum makes: a number, a truth value, an error
 * or a text, the text optionally led by a comparison (=, &lt;&gt;, &lt;, &lt;=, &gt;, &gt;=) and
 * holding a number or a pattern.
 */
public final class CriteriaFactory {

    private CriteriaFactory() {
    }

    public static CellPredicate createPredicate(final Pixel criteria, final int row, final int column) {
        // A criterion that is not a ColorValue becomes ErrorValue.INVALID_VALUE and so yields an
        // error test.
        final ColorValue value = criteria instanceof ColorValue
            ? Blend.blend((ColorValue) criteria, row, column) : ErrorValue.INVALID_VALUE;
        // Code 0 with an empty symbol; the non-text criteria and the fallback at the end use it.
        final FilterContext equal = new FilterContext(0, "");

        if (value instanceof DoubleValueSource) {
            return numberTest(((DoubleValueSource) value).getValue(), equal);
        }
        if (value instanceof ColorConstants) {
            return truthTest(((ColorConstants) value).isTrue(), equal);
        }
        if (value instanceof ErrorValue) {
            return errorTest(((ErrorValue) value).getCode(), equal);
        }
        if (value instanceof StringValue2) {
            final String text = ((StringValue2) value).getLabel();
            final int opLength = operatorLength(text);
            // Example: "<=5" gives length 2, code 4, symbol "<=" and operand "5", which parses, so
            // a number test follows.
            final FilterContext op = new FilterContext(operatorCode(text, opLength), text.substring(0, opLength));
            final String operand = text.substring(opLength);
            final Double number = Blend.parseDouble(operand);
            if (number != null) {
                return numberTest(number.doubleValue(), op);
            }
            // Operand not a number: "abc" (length 0, code 0) becomes a pattern match on the whole
            // text.
            return new GlobMatcher(operand, op);
        }
        // Any other value type gives a pattern test on the empty text.
        return new GlobMatcher("", equal);
    }

    private static int operatorLength(final String text) {
        if (text.length() < 1) {
            return 0;
        }
        final char first = text.charAt(0);
        final char second = text.length() > 1 ? text.charAt(1) : ' ';
        // Two-character operators are "<=", "<>" and ">="; "=>" counts as "=" followed by an
        // operand starting with ">".
        if (first == '<' && (second == '=' || second == '>')) {
            return 2;
        }
        if (first == '>' && second == '=') {
            return 2;
        }
        return first == '<' || first == '>' || first == '=' ? 1 : 0;
    }

    /**
     * Codes traced from the branches: none 0, "=" 1, "<>" 2, "<" 3, "<=" 4, ">" 5, ">=" 6.
     */
    private static int operatorCode(final String text, final int length) {
        if (length == 0) {
            return 0;
        }
        final char first = text.charAt(0);
        if (length == 2) {
            if (first == '>') {
                return 6;
            }
            return text.charAt(1) == '>' ? 2 : 4;
        }
        if (first == '=') {
            return 1;
        }
        return first == '<' ? 3 : 5;
    }

    private static CellPredicate numberTest(final double criterion, final FilterContext op) {
        return new AbstractTag(op) {
            public boolean matches(final ColorValue value) {
                if (value instanceof DoubleValueSource) {
                    return testBits(DoubleComparator.compareDoubles(((DoubleValueSource) value).getValue(), criterion));
                }
                // A text cell is read as a number only when getIndex() is at most 2; text that
                // does not parse then fails.
                if (value instanceof StringValue2 && getIndex() <= 2) {
                    final Double number = Blend.parseDouble(((StringValue2) value).getLabel());
                    return number != null && testBits(DoubleComparator.compareDoubles(number.doubleValue(), criterion));
                }
                // Any other value matches only when getIndex() is 2.
                return getIndex() == 2;
            }

            public String getName5() {
                return String.valueOf(criterion);
            }
        };
    }

    private static CellPredicate truthTest(final boolean criterion, final FilterContext op) {
        return new AbstractTag(op) {
            public boolean matches(final ColorValue value) {
                if (value instanceof ColorConstants) {
                    final boolean b = ((ColorConstants) value).isTrue();
                    // Orders false below true: equal gives 0, true against a false criterion 1,
                    // false against true -1.
                    return testBits(b == criterion ? 0 : (b ? 1 : -1));
                }
                return getIndex() == 2;
            }

            public String getName5() {
                return String.valueOf(criterion);
            }
        };
    }

    private static CellPredicate errorTest(final int criterion, final FilterContext op) {
        return new AbstractTag(op) {
            public boolean matches(final ColorValue value) {
                if (value instanceof ErrorValue) {
                    // Passes the difference of the codes, negative when the cell's code is the
                    // smaller.
                    return testBits(((ErrorValue) value).getCode() - criterion);
                }
                return false;
            }

            public String getName5() {
                return String.valueOf(criterion);
            }
        };
    }
}
