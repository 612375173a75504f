/*
 * Provides static Swing helpers for fonts, borders and layouts. applyHtmlFont builds stylesheet
 * rules from a font's name and size and loads them into the HTMLDocument behind a component. That
 * document is either a JEditorPane's own or the one of a View stored as a client property. The
 * shared border constants are sized through UiScale when the class is loaded, and copyUiDefaults
 * copies one UIManager value to several keys.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Font;
import java.io.StringReader;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JEditorPane;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.border.CompoundBorder;
import javax.swing.text.JTextComponent;
import javax.swing.text.View;
import javax.swing.text.html.HTMLDocument;

import solvazo.UiScale;

public class SwingStyles {

	public static void applyHtmlFont(JComponent label, Font font) {
		// The rules string uses the font name and size twice each.
		String rules = "" + font.getName() + ""
				+ font.getSize() + "" + font.getName()
				+ "" + font.getSize() + "";
		try {
			// The document stays null for a non-HTML editor pane or a missing View, and in that
			// case no rules are loaded.
			HTMLDocument document = null;
			if (label instanceof JEditorPane) {
				if (((JEditorPane) label).getDocument() instanceof HTMLDocument) {
					document = (HTMLDocument) ((JEditorPane) label).getDocument();
				}
			} else {
				View view = (View) label.getClientProperty(XmlAttribute.decode(""));
				if (view != null && view.getDocument() instanceof HTMLDocument) {
					document = (HTMLDocument) view.getDocument();
				}
			}
			if (document != null) {
				document.getStyleSheet().loadRules(new StringReader(rules), null);
			}
		} catch (Exception e) {
			// Any failure while finding or updating the document is printed and ignored, so the
			// caller carries on with the component's styling unchanged.
			e.printStackTrace();
		}
	}

	public static void applyBorderLayout(Container container) {
		// Horizontal and vertical gaps are 3 pixels, without UiScale scaling.
		container.setLayout(new BorderLayout(3, 3));
	}

	public static void applyDefaultFont(JComponent label) {
		applyHtmlFont(label, UIManager.getFont(XmlAttribute.decode("")));
	}

	/**
	 * Top inset is 4 and the other sides are 10, each scaled through UiScale.
	 */
	public static final Border panelBorder = BorderFactory.createEmptyBorder(UiScale.getInstance().scaleInt(4),
			UiScale.getInstance().scaleInt(10), UiScale.getInstance().scaleInt(10), UiScale.getInstance().scaleInt(10));
	public static final Border emptyBorder = BorderFactory.createEmptyBorder();
	public static final Border defaultPanelBorder = BorderFactory.createEmptyBorder(
			UiScale.getInstance().scaleInt(3), UiScale.getInstance().scaleInt(3), UiScale.getInstance().scaleInt(3),
			UiScale.getInstance().scaleInt(3));

	/**
	 * Makes the component a read-only, transparent text display using a font from UIManager.
	 */
	public static void styleText(JTextComponent text) {
		text.setFont(UIManager.getFont(EndianUtil.decodeString("")));
		text.setEditable(false);
		text.setOpaque(false);
		// Only JTextArea has word wrapping to switch on; other text components keep their default
		// wrapping.
		if (text instanceof JTextArea) {
			((JTextArea) text).setWrapStyleWord(true);
			((JTextArea) text).setLineWrap(true);
		}
	}

	/**
	 * The two AxisLayout factories differ only in the first argument, 1 here and 0 in
	 * createAxisLayoutAlt, and both use 8.
	 */
	public static AxisLayout createAxisLayout() {
		return new AxisLayout(1, 8);
	}

	public static AxisLayout createAxisLayoutAlt() {
		return new AxisLayout(0, 8);
	}

	public static SpacedRowLayout createRowLayout() {
		return new SpacedRowLayout(6);
	}

	public static BorderLayout createBorderLayout() {
		return new BorderLayout(8, 8);
	}

	public static void makeBold(JComponent c) {
		c.setFont(c.getFont().deriveFont(Font.BOLD));
	}

	/**
	 * Non-panel components are left as they are.
	 */
	public static void applyPanelBorder(JComponent comp) {
		if (comp instanceof JPanel) {
			comp.setBorder(defaultPanelBorder);
		}
	}

	/**
	 * defaultPanelBorder is placed inside the given border, so its scaled 3-pixel padding sits
	 * between that border and the content.
	 */
	public static Border wrapBorder(Border inner) {
		return new CompoundBorder(inner, defaultPanelBorder);
	}

	public static void copyUiDefaults() {
		// One value is read once and stored under four keys; the last put stores a separate string
		// value instead.
		Object textBg = UIManager.get(EndianUtil.decodeString(""));
		UIManager.put(XmlAttribute.decode(""), textBg);
		UIManager.put(EndianUtil.decodeString(""), textBg);
		UIManager.put(XmlAttribute.decode(""), textBg);
		UIManager.put(EndianUtil.decodeString(""), textBg);

		UIManager.put(XmlAttribute.decode(""), EndianUtil.decodeString(""));
	}

}
