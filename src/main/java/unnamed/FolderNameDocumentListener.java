package unnamed;

import java.awt.Color;

import javax.swing.JTextField;
import javax.swing.UIManager;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * Marks the folder name typed into the new-folder prompt red while it holds characters a folder name may not.
 */
public class FolderNameDocumentListener implements DocumentListener {
    public final JTextField field;

    public FolderNameDocumentListener(JTextField field) {
        this.field = field;
    }

    private void check() {
        // Uses the look and feel's own foreground rather than a fixed colour, so a valid name
        // looks like any other field's text.
        field.setForeground(StringSplitter.hasNoSpecialChars(field.getText()) ? UIManager.getColor("TextField.foreground") : Color.RED);
    }

    @Override
    public void insertUpdate(DocumentEvent e) {
        // The check runs on insert, remove and attribute change alike, so the colour always
        // follows the current text.
        check();
    }

    @Override
    public void removeUpdate(DocumentEvent e) {
        check();
    }

    @Override
    public void changedUpdate(DocumentEvent e) {
        check();
    }
}
