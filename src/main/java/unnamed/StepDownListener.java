/*
 * ActionListener that passes each action event straight to its panel's onStepDown.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class StepDownListener implements ActionListener {
   public final TimelapsePanel panel;

   public StepDownListener(TimelapsePanel panel) {
      this.panel = panel;
   }

   @Override
   public void actionPerformed(ActionEvent event) {
      this.panel.onStepDown(event);
   }
}
