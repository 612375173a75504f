/*
 * A change listener that copies the source slider's value onto the percent slider in the second
 * toolbar's slider panel.
 */
package solvazo;

import javax.swing.JSlider;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class SliderSync implements ChangeListener { final MainFrame frame;

      public void stateChanged(ChangeEvent e) {
         JSlider src = (JSlider) e.getSource();
         JSlider dest = frame.getToolbar2().getSliderPanel().getPercentSlider();
         // The value is written only when the two differ, so the target is not set again when it
         // already matches.
         if(src.getValue() != dest.getValue())
            dest.setValue(src.getValue());
      }

      SliderSync(MainFrame mainFrame) { frame = mainFrame;}
   }
