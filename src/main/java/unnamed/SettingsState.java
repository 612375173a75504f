package unnamed;

import java.util.Locale;

/**
 * The state of an {@link ImageSettings} translation: its kind, its mode and whether the words of
 * a text are joined. A text is translated in lower case, without the white space around it;
 * where the words are joined the spaces between them go, else each word stands on its own,
 * with a dash between them. The kind and mode name no rules of their own (only their defaults
 * exist), so they change nothing else.
 */
public final class SettingsState {

    private final SettingsKind kind;
    private final SettingsMode mode;
    private final boolean enabled;

    public SettingsState(SettingsKind kind, SettingsMode mode, boolean enabled) {
        this.kind = kind;
        this.mode = mode;
        this.enabled = enabled;
    }

    public SettingsKind getKind() {
        return kind;
    }

    public SettingsMode getMode() {
        return mode;
    }

    /** Whether the words of a text are joined. */
    public boolean isEnabled() {
        return enabled;
    }

    public String translate(String text) {
        // The English locale keeps the lower-casing the same whatever the default locale is. "
        // Big Red Box " gives "big-red-box" when not joined and "bigredbox" when joined.
        String[] words = text.toLowerCase(Locale.ENGLISH).trim().split("\\s+");
        StringBuilder result = new StringBuilder();
        for (String word : words) {
            // No dash goes before the first word.
            if (!enabled && result.length() > 0) {
                result.append('-');
            }
            result.append(word);
        }
        return result.toString();
    }
}
