/*
 * An action listener that copies the clicked toggle button's selected state onto the mode toggle
 * of the settings tab.
 */
package solvazo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JToggleButton;

class ToggleButtonSync2 implements ActionListener { final MainFrame frame;

      public void actionPerformed(ActionEvent e) {
         JToggleButton src = (JToggleButton) e.getSource();
         JToggleButton dest = frame.settingsTab.getModeToggle();
         // The target is set only when the states differ, so nothing is written when the target
         // already matches, for example when it is itself the source.
         if(src.isSelected() != dest.isSelected())
            dest.setSelected(src.isSelected());
      }

      ToggleButtonSync2(MainFrame mainFrame) { frame = mainFrame;}
   }
