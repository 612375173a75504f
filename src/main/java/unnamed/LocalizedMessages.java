package unnamed;

import java.util.Locale;

/**
 * Message patterns of the vector format. Their texts are hidden, so they are blank.
 */
public enum LocalizedMessages implements MessagePattern {
    CANNOT_PARSE_VECTOR(""),
    CANNOT_FORMAT_OBJECT("");

    private final String text;

    LocalizedMessages(String text) {
        this.text = text;
    }

    /**
     * Both names give the same text, whatever locale is asked for.
     */
    public String getName() {
        return text;
    }

    public String getLocalizedName(Locale locale) {
        return text;
    }
}
