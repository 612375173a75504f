package unnamed;

/**
 * The value of a string in single or double quotes. Quotes can be escaped with a backslash.
 */
public final class QuotedStringValue extends Expression {
    /**
     * The unquoted string value, cached.
     */
    private String cachedString;

    public QuotedStringValue(int type) {
        super(type);
    }

    @Override
    public void setLiteral(String literal) {
        if (literal.indexOf('\\') == -1) {
            text = literal;
            return;
        }

        int slen = literal.length();
        StringBuffer sb = new StringBuffer(slen);
        for (int i = 0; i < slen; i++) {
            char c = literal.charAt(i);
            if (c == '\\' && i + 1 < slen) {
                char c1 = literal.charAt(i + 1);
                if (c1 == '\\' || c1 == '"' || c1 == '\'' || c1 == '#' || c1 == '$') {
                    c = c1;
                    i++;
                }
            }
            sb.append(c);
        }
        text = sb.toString();
    }

    /**
     * Gets the unquoted string value (i.e. without the surrounding quotes).
     *
     * @return the unquoted string value
     */
    public String getString() {
        if (cachedString == null)
            cachedString = text.substring(1, text.length() - 1);

        return cachedString;
    }

    @Override
    public Object getValue(ObservingWrapper policy) throws DecodeException {
        return getString();
    }

    @Override
    public Class getValueType(ObservingWrapper policy) throws DecodeException {
        return String.class;
    }
}
