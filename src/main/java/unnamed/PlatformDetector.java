package unnamed;

import java.util.Locale;

/**
 * Tells which process launcher the operating system needs.
 */
public final class PlatformDetector {

    private PlatformDetector() {
    }

    /** Whether commands must be run through a command-procedure file (OpenVMS). */
    public static boolean isNativePlatform() {
        return System.getProperty("os.name", "").toLowerCase(Locale.ROOT).contains("openvms");
    }
}
