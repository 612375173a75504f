package unnamed;

/**
 * The formatting tags of a {@link TaggedText}. Their texts are hidden, so they are blank.
 * {@link #lookup} is the decoder of hidden texts that the tag tables call; the texts are blank,
 * so it returns them as given.
 */
public enum TagNames {
    BOLD(""),
    COLOR(""),
    COLOR_END(""),
    FONT(""),
    ITALIC(""),
    SIZE(""),
    SIZE_END(""),
    STRIKE(""),
    UNDERLINE("");

    private final String tag;

    TagNames(String tag) {
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }

    /**
     * Any object gives its toString result; a null text throws NullPointerException. The enum's
     * blank tags pass through unchanged.
     */
    public static String lookup(Object text) {
        return text.toString();
    }
}
