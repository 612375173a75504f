/*
 * Keeps a date prefix in a text field in step with a check box: the field text always goes through
 * stripDatePrefix, and the given prefix is put in front only while the box is selected.
 */
package solvazo;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JCheckBox;
import javax.swing.JTextField;

import unnamed.FileUtils;

class PrefixToggleListener implements ItemListener {

    final JTextField field;

    final MainFrame window;

    final String prefix;

    PrefixToggleListener(MainFrame window, JTextField field, String prefix) {
        this.window = window;
        this.field = field;
        this.prefix = prefix;
    }

    public void itemStateChanged(ItemEvent e) {
        // The source is cast, so this listener must only be registered on a JCheckBox.
        boolean selected = ((JCheckBox) e.getSource()).isSelected();
        if (selected) {
            field.setText(prefix + FileUtils.stripDatePrefix(field.getText()));
        } else {
            field.setText(FileUtils.stripDatePrefix(field.getText()));
        }
    }
}
