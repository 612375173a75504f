package unnamed;

/**
 * The characters of a text that {@link ColognePhonetic} has still to encode, read from the
 * front; a character can be put back in front of them.
 */
public class CharCursor {

    private final char[] data;
    private int length;

    public CharCursor(ColognePhonetic owner, char[] data) {
        // The array is kept without copying, and insert writes into it.
        this.data = data;
        this.length = data.length;
    }

    /** The number of characters left. */
    public int remaining() {
        return length;
    }

    /** Takes the next character. */
    public char nextChar() {
        char ch = peek();
        length--;
        return ch;
    }

    /** The next character, left in place. */
    public char peek() {
        // The characters left are the last length entries of data, so the next one sits at
        // data.length - length.
        return data[data.length - length];
    }

    /** Puts a character in front of those left. */
    public void insert(char ch) {
        length++;
        // Only as many characters as were taken can be put back; one more gives a negative index.
        data[data.length - length] = ch;
    }
}
