package unnamed;

/**
 * The formatting tags of a {@link TaggedText}. Their texts are hidden, so they are blank.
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
}
