package unnamed;

import java.util.Locale;

/**
 * Message patterns of the evaluation exceptions. Their texts are hidden, so they are blank.
 */
public enum StandardPatterns implements MessagePattern {
    VALUES(""),
    ZERO_VALUE("");

    private final String text;

    StandardPatterns(String text) {
        this.text = text;
    }

    /**
     * Both names give the same blank text, whatever the locale.
     */
    public String getName() {
        return text;
    }

    public String getLocalizedName(Locale locale) {
        return text;
    }
}
