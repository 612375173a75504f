/*
 * Keeps a text field handle's cached text in step with its component and publishes each change as
 * a property change. Edits that pass through the document filter, action events, permanent focus
 * loss and document swaps all end in superroot. That method stores the field's current text in the
 * handle and fires a change from the previous cached text to the new one. Document-listener
 * updates run the same path with the handle's suppressed flag set. A swap of the component's
 * document moves the listener from the old document to the new one.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.DocumentFilter;

public class FieldUpdateListener extends DocumentFilter implements ActionListener, DocumentListener, FocusListener, PropertyChangeListener {

    public final TextFieldHandle target;

    @Override
    public void remove(FilterBypass fb, int offset, int length) throws BadLocationException {
        // The edit is applied first so that refresh reads the text after the removal.
        super.remove(fb, offset, length);
        this.refresh();
    }

    @Override
    public void replace(FilterBypass fb, int offset, int length, String text, AttributeSet attrs) throws BadLocationException {
        super.replace(fb, offset, length, text, attrs);
        this.refresh();
    }

    public void propertyChange(PropertyChangeEvent evt) {
        // The handle is uninstalled before its document is replaced, then installed again on the
        // component's current document, and the new text is published.
        TextFieldHandle.uninstallDocument(target);
        TextFieldHandle.setDocument(target, TextFieldHandle.getComponent(target).getDocument());
        TextFieldHandle.installDocument(target);
        this.superroot();
    }

    public void insertUpdate(DocumentEvent e) {
        this.updateSilently();
    }

    public void removeUpdate(DocumentEvent e) {
        this.updateSilently();
    }

    /**
     * Attribute-only changes leave the text as it was, so nothing is refreshed.
     */
    public void changedUpdate(DocumentEvent e) {
    }

    private void updateSilently() {
        try {
            // The flag is cleared in the finally block, so an exception from refresh cannot leave
            // the handle suppressed.
            TextFieldHandle.setSuppressed(target, true);
            this.refresh();
        } finally {
            TextFieldHandle.setSuppressed(target, false);
        }
    }

    private void refresh() {
        this.superroot();
    }

    private void superroot() {
        // The old value is read before the cache is overwritten, so the event carries both the
        // previous and the current text.
        Object old = TextFieldHandle.getCachedText(target);
        TextFieldHandle.setCachedText(this.target, this.target.getText());
        this.target.firePropertyChange(old, TextFieldHandle.getCachedText(this.target));
    }

    @Override
    public void insertString(DocumentFilter.FilterBypass fb, int offset,
                             String text, AttributeSet attr)
        throws BadLocationException {

        super.insertString(fb, offset, text, attr);
        this.refresh();
    }

    public void actionPerformed(ActionEvent e) {
        this.superroot();
    }

    private FieldUpdateListener(TextFieldHandle adapter) {
        this.target = adapter;
    }

    /**
     * The owner argument is accepted but not stored.
     */
    public FieldUpdateListener(TextFieldHandle adapter, FilterOwner owner) {
        this(adapter);
    }

    public void focusGained(FocusEvent e) {
    }

    public void focusLost(FocusEvent e) {
        // Temporary focus loss, such as a switch to another window, does not publish the text.
        if(!e.isTemporary()) {
            this.superroot();
        }
    }
}
