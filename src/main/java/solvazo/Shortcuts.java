/*
 * Builds the keyboard shortcuts once, when the class loads, as public static key strokes that
 * other code binds to actions. Most use the toolkit's menu shortcut modifier, so one definition
 * gives Ctrl on Windows and Linux and Command on macOS; the rest use Shift, Alt or no modifier.
 */
package solvazo;

import java.awt.Toolkit;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;

import javax.swing.KeyStroke;

/**
 * Definitions for keyboard shortcuts.<br>
 *
 */
public class Shortcuts {
   /**
    * The Ex mask is an extended modifier, matching the DOWN_MASK constants used below; the toolkit
    * call throws HeadlessException in a headless environment, so loading this class there fails.
    */
   public static KeyStroke selectAllKey = KeyStroke.getKeyStroke(KeyEvent.VK_A, Toolkit.getDefaultToolkit().getMenuShortcutKeyMaskEx());
   public static KeyStroke copyKey = KeyStroke.getKeyStroke(KeyEvent.VK_C, Toolkit.getDefaultToolkit().getMenuShortcutKeyMaskEx());
   public static KeyStroke pasteKey = KeyStroke.getKeyStroke(KeyEvent.VK_V, Toolkit.getDefaultToolkit().getMenuShortcutKeyMaskEx());
   public static KeyStroke saveKey = KeyStroke.getKeyStroke(KeyEvent.VK_S, Toolkit.getDefaultToolkit().getMenuShortcutKeyMaskEx());
   public static KeyStroke saveAsKey = KeyStroke.getKeyStroke(KeyEvent.VK_S, Toolkit.getDefaultToolkit().getMenuShortcutKeyMaskEx());
   public static KeyStroke newTabKey = KeyStroke.getKeyStroke(KeyEvent.VK_T, Toolkit.getDefaultToolkit().getMenuShortcutKeyMaskEx());
   /**
    * Shift is added to the menu modifier with a bitwise or, so this stroke differs from newTabKey
    * only by Shift.
    */
   public static KeyStroke reopenTabKey = KeyStroke.getKeyStroke(KeyEvent.VK_T, Toolkit.getDefaultToolkit().getMenuShortcutKeyMaskEx() | InputEvent.SHIFT_DOWN_MASK);
   public static KeyStroke clearKey = KeyStroke.getKeyStroke(KeyEvent.VK_K, Toolkit.getDefaultToolkit().getMenuShortcutKeyMaskEx());
   public static KeyStroke helpKey = KeyStroke.getKeyStroke(KeyEvent.VK_H, Toolkit.getDefaultToolkit().getMenuShortcutKeyMaskEx());
   public static KeyStroke infoKey = KeyStroke.getKeyStroke(KeyEvent.VK_I, Toolkit.getDefaultToolkit().getMenuShortcutKeyMaskEx());
   public static KeyStroke mediaKey = KeyStroke.getKeyStroke(KeyEvent.VK_M, Toolkit.getDefaultToolkit().getMenuShortcutKeyMaskEx());
   public static KeyStroke openKey = KeyStroke.getKeyStroke(KeyEvent.VK_O, Toolkit.getDefaultToolkit().getMenuShortcutKeyMaskEx());
   public static KeyStroke listKey = KeyStroke.getKeyStroke(KeyEvent.VK_L, Toolkit.getDefaultToolkit().getMenuShortcutKeyMaskEx());
   public static KeyStroke printKey = KeyStroke.getKeyStroke(KeyEvent.VK_P, Toolkit.getDefaultToolkit().getMenuShortcutKeyMaskEx());
   public static KeyStroke reloadKey = KeyStroke.getKeyStroke(KeyEvent.VK_R, Toolkit.getDefaultToolkit().getMenuShortcutKeyMaskEx());
   public static KeyStroke renameKey = KeyStroke.getKeyStroke(KeyEvent.VK_F2, Toolkit.getDefaultToolkit().getMenuShortcutKeyMaskEx());
   /**
    * Alt+F4 uses a fixed Alt mask instead of the menu modifier, so it is the same stroke on every
    * platform.
    */
   public static KeyStroke closeWindowKey = KeyStroke.getKeyStroke(KeyEvent.VK_F4, InputEvent.ALT_DOWN_MASK);
   /**
    * A modifier of 0 means the bare key; F5 alone and F5 with the menu modifier are separate
    * strokes.
    */
   public static KeyStroke refreshKey = KeyStroke.getKeyStroke(KeyEvent.VK_F5, 0);
   public static KeyStroke refreshAllKey = KeyStroke.getKeyStroke(KeyEvent.VK_F5, Toolkit.getDefaultToolkit().getMenuShortcutKeyMaskEx());
   /**
    * Digits 0 to 5 are bound without any modifier, so they match plain key presses.
    */
   public static KeyStroke digit0Key = KeyStroke.getKeyStroke(KeyEvent.VK_0, 0);
   public static KeyStroke digit1Key = KeyStroke.getKeyStroke(KeyEvent.VK_1, 0);
   public static KeyStroke digit2Key = KeyStroke.getKeyStroke(KeyEvent.VK_2, 0);
   public static KeyStroke digit3Key = KeyStroke.getKeyStroke(KeyEvent.VK_3, 0);
   public static KeyStroke digit4Key = KeyStroke.getKeyStroke(KeyEvent.VK_4, 0);
   public static KeyStroke digit5Key = KeyStroke.getKeyStroke(KeyEvent.VK_5, 0);
   /**
    * Delete and Backspace are both plain keys, defined as two separate strokes.
    */
   public static KeyStroke deleteKey = KeyStroke.getKeyStroke(KeyEvent.VK_DELETE, 0);
   public static KeyStroke backspaceKey = KeyStroke.getKeyStroke(KeyEvent.VK_BACK_SPACE, 0);
   /**
    * These seven strokes combine the menu modifier with Shift, each on a different letter.
    */
   public static KeyStroke shiftIKey = KeyStroke.getKeyStroke(KeyEvent.VK_I, Toolkit.getDefaultToolkit().getMenuShortcutKeyMaskEx() | InputEvent.SHIFT_DOWN_MASK);
   public static KeyStroke shiftRKey = KeyStroke.getKeyStroke(KeyEvent.VK_R, Toolkit.getDefaultToolkit().getMenuShortcutKeyMaskEx() | InputEvent.SHIFT_DOWN_MASK);
   public static KeyStroke shiftPKey = KeyStroke.getKeyStroke(KeyEvent.VK_P, Toolkit.getDefaultToolkit().getMenuShortcutKeyMaskEx() | InputEvent.SHIFT_DOWN_MASK);
   public static KeyStroke shiftNKey = KeyStroke.getKeyStroke(KeyEvent.VK_N, Toolkit.getDefaultToolkit().getMenuShortcutKeyMaskEx() | InputEvent.SHIFT_DOWN_MASK);
   public static KeyStroke shiftEKey = KeyStroke.getKeyStroke(KeyEvent.VK_E, Toolkit.getDefaultToolkit().getMenuShortcutKeyMaskEx() | InputEvent.SHIFT_DOWN_MASK);
   public static KeyStroke shiftSKey = KeyStroke.getKeyStroke(KeyEvent.VK_S, Toolkit.getDefaultToolkit().getMenuShortcutKeyMaskEx() | InputEvent.SHIFT_DOWN_MASK);
   public static KeyStroke shiftLKey = KeyStroke.getKeyStroke(KeyEvent.VK_L, Toolkit.getDefaultToolkit().getMenuShortcutKeyMaskEx() | InputEvent.SHIFT_DOWN_MASK);
}
