package unnamed;

import java.util.Locale;

/**
 * Message patterns of the solver exceptions. A pattern without text reads as its name.
 */
public enum ErrorCodes implements MessagePattern {
    GENERIC_ERROR(null),
    CODED_ERROR("{0}");

    private final String text;

    ErrorCodes(String text) {
        this.text = text;
    }

    public String getName() {
        return (text == null) ? name() : text;
    }

    public String getLocalizedName(Locale locale) {
        return getName();
    }
}
