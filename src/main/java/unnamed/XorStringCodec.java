/*
 * Static string helpers alongside a factory that picks a ProcessLauncher by platform.
 */
package unnamed;

public final class XorStringCodec
{
    /**
     * Casts its argument to String and XORs each character with one of two keys, alternating from
     * the end: the last character uses key2, the one before key1, and so on.
     */
    public static String xorDecode(Object obj) {
        byte one = 1;
        byte three = 3;
        byte four = 4;
        byte five = 5;
        String s = (String)obj;
        obj = s;
        int len = s.length();
        char[] result = new char[len];
        // Shifts bind tighter than XOR, so key1 is 64 ^ 10 = 74 and key2 is 32.
        int key1 = four << four ^ five << one;
        int key2 = four << three;
        int i = len - one;
        while (i >= 0) {
            result[i] = (char)(((String)obj).charAt(i) ^ key2);
            --i;
            if (i < 0) {
                break;
            }
            result[i] = (char)(((String)obj).charAt(i) ^ key1);
            --i;
        }
        return new String(result);
    }

    private XorStringCodec() {

    }

    public static ProcessLauncher createHelper() {
        ProcessLauncher processLauncher;
        if (PlatformDetector.isNativePlatform()) {
            processLauncher = new NativePlatform();
        } else {
            processLauncher = new DefaultPlatform();
        }
        return processLauncher;
    }

    public static String decode(Object text) {
        return text.toString();
    }
}
