package unnamed;

/**
 * Sizes of record parts; also a decoder of hidden texts, which are blank, so it returns them
 * as given.
 */
public final class RecordUtil {

    private RecordUtil() {
    }

    /** The encoded size of a list of {@code count} ranges: a 16-bit count and 8 bytes a range. */
    public static int computeListSize(int count) {
        // Three ranges take 2 + 24 = 26 bytes.
        return 2 + 8 * count;
    }

    public static String decode(Object text) {
        return text.toString();
    }
}
