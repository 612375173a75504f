package unnamed;

/**
 * A text stored as a 16-bit character count, an option byte and the characters.
 */
public final class Item2 {
    private final String text;

    /**
     * A null text is accepted here and fails only when it is written.
     */
    public Item2(String text) {
        this.text = text;
    }

    public Item2(BinaryReader in) {
        this.text = in.readString();
    }

    public String getText() {
        return text;
    }

    /** Writes the text as it is read: a 16-bit character count, an option byte and the characters. */
    public void write(DataOutput out) {
        // The count is String.length, in UTF-16 chars, not in bytes.
        out.writeShort(text.length());
        out.writeString(text);
    }
}
