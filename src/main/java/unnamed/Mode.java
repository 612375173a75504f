package unnamed;

import java.util.Locale;

/**
 * The kinds of entry lists read for each {@link CaseType}: the standalone lists, which take no shared
 * entries (see {@link CharUtil}); {@link #NONE} names the same lists.
 */
public enum Mode {
    STANDALONE;

    /** The standalone lists under the name the converter gives them. */
    public static final Mode NONE = STANDALONE;

    /** The name of the kind in the names of its list files. */
    public String getName() {
        // A fixed locale gives the same file name part, standalone, on every system.
        return name().toLowerCase(Locale.ENGLISH);
    }
}
