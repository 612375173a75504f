package unnamed;

import java.util.Locale;

/**
 * Tells which operating system the program runs on.
 */
public final class PlatformDetector {

    private PlatformDetector() {
    }

    private static boolean osNameContains(String family) {
        // A missing property reads as empty, so both checks are false then. Locale.ROOT keeps the
        // lowering the same under every default locale.
        return System.getProperty("os.name", "").toLowerCase(Locale.ROOT).contains(family);
    }

    /** Whether commands must be run through a command-procedure file (OpenVMS). */
    public static boolean isNativePlatform() {
        return osNameContains("openvms");
    }

    public static boolean isWindows() {
        return osNameContains("windows");
    }
}
