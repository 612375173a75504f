/*
 * An item listener that switches the view controller on when the toggle becomes selected and off
 * otherwise, then asks the frame to resync the selection to the slider.
 */
package solvazo;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class ToggleRefreshListener implements ItemListener { final MainFrame frame;

      ToggleRefreshListener(MainFrame mainFrame) {
         frame = mainFrame;
      }

      public void itemStateChanged(ItemEvent e) {
         boolean selected = e.getStateChange() == ItemEvent.SELECTED ? true : false;
         frame.viewController.setActive(selected);
         frame.syncSelectionToSlider();
      }
   }
