/*
 * Keeps the control panel's lock box in step with another toggle button: each action copies the
 * source button's selected state onto it.
 */
package solvazo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JToggleButton;

class AltButtonSyncListener implements ActionListener {
    final MainFrame owner;

    @Override
    public void actionPerformed(ActionEvent e) {
        JToggleButton b1 = (JToggleButton) e.getSource();
        JToggleButton b2 = owner.controlPanel.getLockBox();
        // The values are compared first, so setSelected runs only when the two buttons differ.
        if (b1.isSelected() != b2.isSelected()) b2.setSelected(b1.isSelected());
    }

    AltButtonSyncListener(MainFrame owner) {
        this.owner = owner;
    }
}
