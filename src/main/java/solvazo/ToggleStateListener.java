/*
 * An item listener that turns the frame's preview on when the item becomes SELECTED and off for
 * any other state change.
 */
package solvazo;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class ToggleStateListener implements ItemListener { final MainFrame frame;

      ToggleStateListener(MainFrame mainFrame) {
         frame = mainFrame;
      }

      public void itemStateChanged(ItemEvent e) {
         boolean selected = e.getStateChange() == ItemEvent.SELECTED ? true : false;
         frame.setPreviewEnabled(selected);
      }
   }
