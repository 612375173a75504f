package unnamed;

/**
 * A buffer of characters of {@link ColognePhonetic}: the characters held are those the
 * subclass copies out of {@code buffer}; {@code size} counts them.
 */
public abstract class CharBufferBase {

    public char[] buffer;
    public int size;

    public CharBufferBase(ColognePhonetic owner, int length) {
        // The buffer never grows beyond length; size starts at 0.
        this.buffer = new char[length];
        this.size = 0;
    }

    /** A copy of {@code length} characters of the buffer from {@code start}. */
    public abstract char[] copyOfRange(int start, int length);

    /** The characters held. */
    @Override
    public String toString() {
        // Only the first size characters are shown, whatever else the buffer holds.
        return new String(copyOfRange(0, size));
    }
}
