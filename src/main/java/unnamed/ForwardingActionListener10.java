/*
 * Action listener that forwards every event unchanged to nudgeCropEndDown on the dialog given at
 * construction.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ForwardingActionListener10 implements ActionListener{
	public final TimelapseExportDialog target;
	@Override
	public void actionPerformed(ActionEvent actionEvent) {
		target.nudgeCropEndDown(actionEvent);
	}
      public ForwardingActionListener10(TimelapseExportDialog target) {
          this.target = target;
      }
  }
