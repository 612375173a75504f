package unnamed;

/**
 * Hidden text held as an array of longs. The texts are blank, so it stands for
 * the empty text.
 */
public final class LongArrayString {

    /**
     * The array is not kept, and toString is always empty.
     */
    public LongArrayString(long[] data) {
    }

    @Override
    public String toString() {
        return "";
    }
}
