package unnamed;

/**
 * Decoder of hidden texts. The texts are blank, so it returns them as given.
 * An instance is an entry of a code table: its text and its flags.
 */
public final class TextEntry {

    private final String text;
    private final byte flags;

    /** An entry with the given text and flags. */
    public TextEntry(String text, byte flags) {
        this.text = text;
        this.flags = flags;
    }

    /** An entry with the given text and no flags. */
    public TextEntry(String text) {
        // An entry made without flags holds zero.
        this(text, (byte) 0);
    }

    public String getText() {
        return text;
    }

    public byte getFlags() {
        return flags;
    }

    /**
     * All four static decoders return the text's toString; a null text throws
     * NullPointerException.
     */
    public static String decode(Object text) {
        return text.toString();
    }

    public static String decodeString(Object text) {
        return text.toString();
    }

    public static String decrypt(Object text) {
        return text.toString();
    }

    public static String unscramble(Object text) {
        return text.toString();
    }
}
