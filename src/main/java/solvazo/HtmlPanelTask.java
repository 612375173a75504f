/*
 * Shows a block of HTML in a read-only message dialog owned by the main window. When run, it
 * builds a transparent JEditorPane for the content, sends hyperlink clicks to a HyperlinkOpener,
 * adds three style rules if the pane uses an HTML kit, then shows the pane with the stored title
 * and position.
 */
package solvazo;

import javax.swing.JEditorPane;
import javax.swing.text.html.HTMLEditorKit;
import javax.swing.text.html.StyleSheet;

import unnamed.HtmlStrings;
import unnamed.MessageDialogs;
import unnamed.TextEntry;

 class HtmlPanelTask implements Runnable {
    final String title;
    final MainFrame window;
    final String html;
    final int position;

    HtmlPanelTask(MainFrame window, String html, String title, int position) {
         this.window = window;
        this.html = html;
        this.title = title;
        this.position = position;
    }

    public void run() {
        JEditorPane editorPane = new JEditorPane(HtmlStrings.decode((Object)""), html);
        editorPane.addHyperlinkListener(new HyperlinkOpener(this));
        editorPane.setEditable(false);
        editorPane.setOpaque(false);
        // The style sheet can only be reached through an HTMLEditorKit, so the rules are skipped
        // for any other kit the content type selects.
        if (editorPane.getEditorKit() instanceof HTMLEditorKit) {
        HTMLEditorKit kit = (HTMLEditorKit) editorPane.getEditorKit();
        StyleSheet styleSheet = kit.getStyleSheet();
        styleSheet.addRule(TextEntry.decode(""));
        styleSheet.addRule(HtmlStrings.decode((Object)""));
        styleSheet.addRule(TextEntry.decode(""));
        }
        MessageDialogs.showMessage(window, editorPane, title, position);
    }
}
