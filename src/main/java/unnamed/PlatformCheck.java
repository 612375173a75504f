/*
 * Exposes four platform flags, computed once in the static initializer by comparing the lowercased
 * system property read into osName with fixed strings, plus two desktop queries.
 * isDesktopEnvironment requires osContains, a Toolkit desktop property equal to Boolean.TRUE, and
 * an unset system property. getDesktopSetting prefers a UIManager string and falls back to a
 * Toolkit desktop property.
 */
package unnamed;

import com.twelvemonkeys.io.StringArrayReader;

import java.awt.Toolkit;

import javax.swing.UIManager;

public class PlatformCheck {
    private static final boolean osContains;
    private static final boolean osOther;
    private static final boolean osEquals;
    private static final boolean osMatch;

    public static boolean isDesktopEnvironment() {
        if (!isOsContains()) {
            return false;
        } else {
            // Boolean.TRUE.equals is false for a missing or non-Boolean property, so those count
            // as no desktop.
            boolean desktop = Boolean.TRUE.equals(Toolkit
                    .getDefaultToolkit()
                    .getDesktopProperty(StringArrayReader.F("")));
            if (!desktop) {
                return false;
            } else {
                // Only an unset property counts as desktop; if reading it throws, such as a
                // SecurityException, the answer is true.
                try {
                    return System.getProperty(TextUtil2.decode((Object) "")) == null;
                } catch (RuntimeException e) {
                    return true;
                }
            }
        }
    }

    public static boolean isOsOther() {
        return osOther;
    }

    public static boolean isOsContains() {
        return osContains;
    }

    public static boolean isOsMatch() {
        return osMatch;
    }

    public static String getDesktopSetting() {
        String setting = UIManager.getString(StringArrayReader.F(""));
        // The fallback may also be null, which is returned as is; a non-String property would fail
        // the cast.
        if (setting == null) {
            setting = (String) Toolkit
                    .getDefaultToolkit()
                    .getDesktopProperty(TextUtil2.decode((Object) ""));
        }

        return setting;
    }

    public static boolean isOsEquals() {
        return osEquals;
    }

    static {
        // Runs once at class load, so the flags never change later; lowercasing makes the
        // comparisons ignore case on the property's side.
        String osName = System.getProperty(StringArrayReader.F("")).toLowerCase();
        osMatch = TextUtil2.decode((Object) "").equals(osName);
        osContains = osName.indexOf("") != -1;
        osEquals = StringArrayReader.F("").equals(osName);
        osOther = TextUtil2.decode((Object) "").equals(osName);
    }
}
