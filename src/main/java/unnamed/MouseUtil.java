/*
 * Holds text helpers and a popup-trigger test for mouse events.
 */
package unnamed;

import com.drew.lang.GeoLocation;

import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;

/**
 * Utility class to help figure out what mouse events mean for the platform we're running on.
 */
public class MouseUtil {
    public static String decode(Object text) {
        return text.toString();
    }

    public static String label(Object text) {
        return text.toString();
    }

    /**
     * Works from the last character backwards, XORing it with keyA, the one before it with keyB,
     * and alternating from there; a non-String argument fails the cast.
     */
    public static String decodeString(Object text) {
        int keyA = (3 ^ 5) << 4 ^ (3 << 2 ^ 1);
        int keyB = (2 ^ 5) << 3 ^ 4;
        String raw = (String)text;
        text = raw;
        int len = ((String)text).length();
        char[] result = new char[len];
        int pos = len - 1;
        int i = pos;
        while (i >= 0) {
            result[i] = (char)(((String)text).charAt(i) ^ keyA); i--;
            if (i < 0) break;
            result[i] = (char)(((String)text).charAt(i) ^ keyB); i--;
        }
        return new String(result);
    }

    public static boolean isPopupTrigger(MouseEvent event) {
        // && binds tighter than ||, so the right button always counts. A left-button press counts
        // only with Ctrl held, and only when the looked-up system property contains the given
        // text.
        return event.getButton() == MouseEvent.BUTTON3 ||
                System.getProperties().getProperty(SortableItem.decodeString(""), "").contains(GeoLocation.F("")) &&
                        (event.getModifiers() & InputEvent.BUTTON1_MASK) != 0 &&
                        (event.getModifiers() & InputEvent.CTRL_MASK) != 0;
    }
}
