package unnamed;

import java.util.Locale;

/**
 * A {@link MessagePattern} given directly as its text, the same for every locale.
 */
public class LiteralPattern implements MessagePattern {
    private static final long serialVersionUID = 1L;

    private final String text;

    public LiteralPattern(String text) {
        this.text = text;
    }

    public String getName() {
        // Name, localized name and toString all give the same text; the locale is ignored.
        return text;
    }

    public String getLocalizedName(Locale locale) {
        return text;
    }

    @Override
    public String toString() {
        return text;
    }
}
