package unnamed;

/**
 * A token of a text constant (id 0x17), written in double quotes in a formula.
 */
public final class TextItem extends StringItem {
    public static final byte TYPE_CODE = 0x17;

    private final String value;

    public TextItem(String value) {
        this.value = value;
    }

    @Override
    public String getValue() {
        return value;
    }

    @Override
    public void writeTo(DataSink out) {
        boolean wide = ByteStringCodec.isWide(value);
        // The token class is added to the id, so the first byte varies with the class.
        out.writeByte(TYPE_CODE + getTokenClass());
        // The length takes one byte, so 255 characters is the most this form holds.
        out.writeByte(value.length());
        // The flag tells a reader which of the two character forms follows.
        out.writeByte(wide ? 1 : 0);
        if (wide) {
            ByteStringCodec.writeString(value, out);
        } else {
            ByteStringCodec.writeChars(value, out);
        }
    }

    /** The text in double quotes, a quote inside it doubled. */
    @Override
    public String describe() {
        // Two extra characters for the quotes. Example: a"b becomes "a""b".
        StringBuilder sb = new StringBuilder(value.length() + 2);
        sb.append('"');
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if (c == '"') {
                sb.append('"');
            }
            sb.append(c);
        }
        sb.append('"');
        return sb.toString();
    }

    @Override
    public boolean isTerminal() {
        return true;
    }

    @Override
    public byte getDefaultByte() {
        return 32;
    }
}
