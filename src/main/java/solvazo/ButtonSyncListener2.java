/*
 * Mirrors the selected state of the toggle button that fired the action onto the text toggle of
 * the owner's second toolbar, so the two controls match.
 */
package solvazo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JToggleButton;

class ButtonSyncListener2 implements ActionListener {
    final MainFrame owner;

    @Override
    public void actionPerformed(final ActionEvent e) {
        final JToggleButton b1 = (JToggleButton) e.getSource();
        final JToggleButton b2 = owner.getToolbar2().getTextToggle();
        // The target is written only when its state differs from the source.
        if (b1.isSelected() != b2.isSelected()) {
            b2.setSelected(b1.isSelected());
        }
    }

    ButtonSyncListener2(MainFrame owner) {
        this.owner = owner;
    }
}
