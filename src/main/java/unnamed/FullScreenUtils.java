/*
 * Enters full-screen or toggles full-screen mode on a Window only through reflection. No classes
 * are linked at compile time, so the code still loads where those classes are absent. isAvailable
 * reports whether both looked-up classes load. The two action methods turn a missing class into
 * WindowSupportException code 0 and any other reflective failure into code 1.
 */
package unnamed;

import com.twelvemonkeys.util.WeakWeakMap;

import java.awt.Window;

public class FullScreenUtils {

    public static boolean isAvailable() {
        try {
            // Both classes must be loadable, and the first one missing makes the result false.
            Class.forName(WeakWeakMap.F(""));
            Class.forName(ReflectionStrings.unscramble(""));
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    public static void enterFullScreen(Window window) throws WindowSupportException {

        try {
            // Called through reflection to stay portable
            Class providerClass = Class.forName(WeakWeakMap.F(""));
            // Gets the provider instance from a no-argument static method, which is why the
            // receiver passed to invoke is null.
            Object provider = providerClass.getMethod(ReflectionStrings.unscramble("")).invoke(null);

            // The instance method is looked up on the provider's runtime class and must take
            // exactly one Window parameter.
            provider.getClass().getMethod(WeakWeakMap.F(""), Window.class).invoke(provider, window);

        } catch (ClassNotFoundException e) {
            throw new WindowSupportException(0);
        } catch (Exception e) {
            throw new WindowSupportException(1);
        }
    }

    public static void setFullScreen(Window window, boolean fullscreen) throws WindowSupportException {
        try {
            Class utilityClass = Class.forName(ReflectionStrings.unscramble(""));
            // Boolean.TYPE selects a method whose parameter is a primitive boolean, and invoke
            // autoboxes fullscreen to match it.
            java.lang.reflect.Method method = utilityClass.getMethod(WeakWeakMap.F(""), Window.class, Boolean.TYPE);
            method.invoke(null, window, fullscreen);

        } catch (ClassNotFoundException e) {
            throw new WindowSupportException(0);
        } catch (Exception e) {
            throw new WindowSupportException(1);
        }
    }


    public static String unscramble(final Object o1) {
        final int j = (3 ^ 5) << 3 ^ 2;
        int p = ((String) o1).length();
        final char[] cc = new char[p];
        int k = (2 ^ 5) << 4;
        p--;
        int l = (2 ^ 5) << 4 ^ (3 ^ 5) << 1;
        // Decodes from the last character backwards, XOR-ing characters alternately with l and
        // then k.
        while (p >= 0) {
            cc[p] = (char) (((String) o1).charAt(p--) ^ l);
            if (p < 0) {
                break;
            }
            cc[p] = (char) (((String) o1).charAt(p--) ^ k);
        }
        final String s = new String(cc);
        return s;
    }

    public static String decode(Object text) {
        return text.toString();
    }
}
