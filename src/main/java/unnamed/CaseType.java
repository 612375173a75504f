package unnamed;

import java.util.Locale;

/**
 * The kinds of names that the word lists, rule sets and entries are kept for.
 */
public enum CaseType {
    LOWER,
    TITLE,
    MIXED;

    /** The name of the kind in the names of its list files. */
    public String getName() {
        return name().toLowerCase(Locale.ENGLISH);
    }

    public String getKey() {
        return getName();
    }
}
