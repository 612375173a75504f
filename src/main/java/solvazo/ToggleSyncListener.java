/*
 * Copies a toggle button's selection onto the lock box of MainFrame's control panel each time that
 * button fires an action, so the lock box follows this button in one direction.
 */
package solvazo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JToggleButton;

class ToggleSyncListener implements ActionListener {
  final MainFrame frame;

  ToggleSyncListener(MainFrame m) {
    this.frame = m;
  }

  @Override
  public void actionPerformed(ActionEvent e) {
    // The cast requires the event source to be a JToggleButton.
    JToggleButton ourButton = (JToggleButton)e.getSource();
    JToggleButton theirButton = this.frame.controlPanel.getLockBox();
    // The states are compared first so that setSelected runs only when they actually differ.
    if (ourButton.isSelected() != theirButton.isSelected())
      theirButton.setSelected(ourButton.isSelected()); 
  }
}
