package unnamed;

/**
 * The colour format a palette is made for: whether the alpha channel counts.
 */
public class ColorFormat {
    private final boolean ignoresAlpha;

    public ColorFormat(boolean ignoresAlpha) {
        this.ignoresAlpha = ignoresAlpha;
    }

    /**
     * Static accessor, so a null format throws NullPointerException.
     */
    public static boolean ignoresAlpha(ColorFormat format) {
        return format.ignoresAlpha;
    }
}
