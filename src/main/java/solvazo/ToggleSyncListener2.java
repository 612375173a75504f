/*
 * Copies a toggle button's selected state to the export tab's first check box whenever the button
 * fires.
 */
package solvazo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JToggleButton;

class ToggleSyncListener2 implements ActionListener {
    final MainFrame mainWindow;

    @Override
    public void actionPerformed(ActionEvent actionEvent) {
        JToggleButton jtogglebutton1 = (JToggleButton) actionEvent.getSource();
        JToggleButton jtogglebutton2 = mainWindow.exportTab.getFirstCheckBox();
        // The copy happens only when the states differ; setSelected fires no action events, so
        // setting the target does not re-enter this listener.
        if (jtogglebutton1.isSelected() != jtogglebutton2.isSelected())
            jtogglebutton2.setSelected(jtogglebutton1.isSelected());
    }

    ToggleSyncListener2(MainFrame mainwindow) {
        this.mainWindow = mainwindow;
    }
}
