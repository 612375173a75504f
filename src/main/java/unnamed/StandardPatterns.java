package unnamed;

import java.util.Locale;

/**
 * Message patterns that show the values they are given.
 */
public enum StandardPatterns implements MessagePattern {
    VALUES("{0}"),
    ZERO_VALUE("{0}");

    private final String text;

    StandardPatterns(String text) {
        this.text = text;
    }

    public String getName() {
        return text;
    }

    public String getLocalizedName(Locale locale) {
        return text;
    }
}
