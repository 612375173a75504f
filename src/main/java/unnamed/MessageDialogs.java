/*
 * Shows JOptionPane dialogs in which a String message appears in a read-only HTML JEditorPane and
 * single-letter keys press the dialog's buttons. Every show method takes the same route: a String
 * message goes through createHtmlPane and then installKeys, another JComponent message only
 * through installKeys, and anything else goes to JOptionPane unchanged. The four key characters
 * are static and shared by all dialogs.
 */
package unnamed;

import java.awt.Component;

import javax.swing.ActionMap;
import javax.swing.Icon;
import javax.swing.InputMap;
import javax.swing.JComponent;
import javax.swing.JEditorPane;
import javax.swing.JOptionPane;
import javax.swing.KeyStroke;
import javax.swing.text.html.HTMLEditorKit;
import javax.swing.text.html.StyleSheet;

import solvazo.Messages;

// Wrapper around JOptionPane that shows String messages as HTML and adds key bindings for the options
public class MessageDialogs extends JOptionPane {

	/**
	 * Each key is the first character of a Messages lookup, so each looked-up string must be
	 * non-empty or class initialization throws. cancelKey and noKey are set in the static block
	 * below.
	 */
	public static char yesKey = Messages.getString2("YES").charAt(0), noKey,
		cancelKey, okKey = Messages.getString2("").charAt(0);
	static {
		cancelKey = Messages.getString2(SharedStrings.decode((Object) ""))
			.charAt(0);
		noKey = Messages.getString2(DialogStrings.decode(""))
			.charAt(0);
	}

	public static int showOptionPane(final Component jc, final Object msg,
		final String title, final int iconType, final int messageType,
		final Icon icon, final Object[] choices, final Object defaultSelection)
	{
		// String messages are shown in an HTML pane
		if (msg instanceof String) {
			final JEditorPane ml = createHtmlPane((String) msg);
			installKeys(ml);
			return JOptionPane.showOptionDialog(jc, ml, title, iconType,
				messageType, icon, choices, defaultSelection);
		}
		if (msg instanceof JComponent) {
			installKeys((JComponent) msg);
		}
		return JOptionPane.showOptionDialog(jc, msg, title, iconType, messageType,
			icon, choices, defaultSelection);
	}

	/**
	 * Routes String and JComponent messages the same way as showOptionPane but returns nothing,
	 * since a message dialog gives the caller no choice to read back.
	 */
	public static void showMessage(final Component jc,
		final Object message, final String title, final int options, final Icon i)
	{
		if (message instanceof String) {
			final JEditorPane ml = createHtmlPane((String) message);
			installKeys(ml);
			JOptionPane.showMessageDialog(jc, ml, title, options, i);
		}
		else {
			if (message instanceof JComponent) {
				installKeys((JComponent) message);
			}
			JOptionPane.showMessageDialog(jc, message, title, options, i);
		}
	}

	
	/**
	 * Passes a null icon. The call goes through the six-argument overload to the full one, with
	 * null choices and a null default selection.
	 */
	public static int showOptionPane(final Component jc, final Object message,
		final String title, final int options, final int messageType)
	{
		return showOptionPane(jc, message, title, options, messageType, null);
	}

	
	public static void showMessage(final Component jc, final Object message) {
		if (message instanceof String) {
			final JEditorPane ml = createHtmlPane((String) message);
			installKeys(ml);
			JOptionPane.showMessageDialog(jc, ml);
		}
		else {
			if (message instanceof JComponent) {
				installKeys((JComponent) message);
			}
			JOptionPane.showMessageDialog(jc, message);
		}
	}

	
	public static void showMessage(final Component jc, final Object msg,
		final String title, final int messageType)
	{
		if (msg instanceof String) {
			final JEditorPane ml = createHtmlPane((String) msg);
			installKeys(ml);
			JOptionPane.showMessageDialog(jc, ml, title, messageType);
		}
		else {
			if (msg instanceof JComponent) {
				installKeys((JComponent) msg);
			}
			JOptionPane.showMessageDialog(jc, msg, title, messageType);
		}

	}

	// * Add key bindings for each of the options of a MessageBox to allow keyboard
	// access*//
	public static void installKeys(final JComponent ml) {
		// *Check yes,no and cancel key don't conflict*//
		if ((yesKey == okKey) || (yesKey == cancelKey) || (yesKey == noKey) ||
			(okKey == cancelKey) || (okKey == noKey) || (cancelKey == noKey))
		{
			// If any two of the four keys are equal, no binding is installed at all, because one
			// keystroke can map to only one action.
			System.out.println(SharedStrings.decode((Object) ""));
			return;
		}
		// *Configure the key bindings*//
		final InputMap imp2 = ml.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW);
		imp2.put(KeyStroke.getKeyStroke(String.valueOf(yesKey)), SharedStrings
			.decode((Object) ""));
		imp2.put(KeyStroke.getKeyStroke(String.valueOf(okKey)), DialogStrings
			.decode(""));
		imp2.put(KeyStroke.getKeyStroke(String.valueOf(cancelKey)), SharedStrings
			.decode((Object) ""));
		imp2.put(KeyStroke.getKeyStroke(String.valueOf(noKey)), DialogStrings
			.decode(""));

		// *Now add the action bindings*//
		final ActionMap am=ml.getActionMap();
		am.put(SharedStrings.decode((Object) ""),
				new ClickButtonAction(Messages.getString2("YES")));
		am.put(DialogStrings.decode(""),
				new ClickButtonAction(Messages.getString2("")));
		am.put(SharedStrings.decode((Object) ""),
				new ClickButtonAction(Messages.getString2(DialogStrings.decode(""))));
		am.put(SharedStrings.decode((Object) ""), new ClickButtonAction(Messages.getString2(DialogStrings.decode(""))));
	}

	public static JEditorPane createHtmlPane(String html) {
		// replaceAll treats its first argument as a regular expression, not as literal text.
		html = html.replaceAll(DialogStrings.decode(""), SharedStrings
			.decode((Object) ""));
		final JEditorPane ml = new JEditorPane(DialogStrings.decode(""), html);
		// *Add ability to propagate hyperlinks*//
		ml.addHyperlinkListener(new LinkListener());
		ml.setEditable(false);
		ml.setOpaque(false);
		// The style sheet exists only on an HTMLEditorKit, so the rules are added only when the
		// content type produced one.
		if (ml.getEditorKit() instanceof HTMLEditorKit) {
		final StyleSheet sheet =
			((HTMLEditorKit) ml.getEditorKit()).getStyleSheet();
		sheet.addRule(SharedStrings.decode((Object) ""));
		sheet.addRule(DialogStrings.decode(""));
		sheet.addRule(SharedStrings.decode((Object) ""));
		}
		return ml;
	}

	public static int showOptionPane(Component parentComponent, Object message,
			String title, int optionType, int messageType, Icon icon) {
		return showOptionPane(parentComponent,message,title,optionType,messageType,icon,null,null);
	}

	public static int showYesNo(Component parent, Object optionMessage,
			String optionTitle, int optionType) {
		// Message type 3 is JOptionPane.QUESTION_MESSAGE; the icon, choices and default selection
		// stay null.
		return MessageDialogs.showOptionPane(parent, optionMessage, optionTitle,
			optionType, 3);
	}
}
