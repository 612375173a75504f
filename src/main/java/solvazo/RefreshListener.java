/*
 * Any item change, selection or deselection, just resyncs the main window's selection with the
 * slider.
 */
package solvazo;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class RefreshListener implements ItemListener {
    final MainFrame window;

  public void itemStateChanged(ItemEvent e) {
    window.syncSelectionToSlider();
  }

  RefreshListener(MainFrame window) {
     this.window = window;
  }
}
