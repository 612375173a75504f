package unnamed;

/**
 * Writes a code number as text.
 */
public final class IntFormatter {

    /**
     * No instances; the class has only the static format method.
     */
    private IntFormatter() {
    }

    /**
     * Plain decimal text, with a leading minus for negatives and no grouping.
     */
    public static String format(int value) {
        return Integer.toString(value);
    }
}
