package unnamed;

/**
 * Decoder of a hidden text given as a {@code long[]}. The texts are hidden, so it yields a blank.
 */
public final class ObfuscatedString {

    /**
     * The argument is not stored; every instance gives the same text.
     */
    public ObfuscatedString(long[] obfuscated) {
    }

    @Override
    public String toString() {
        return "";
    }
}
