/*
 * Forwards each Swing action event to the target dialog's nudgeFrameSliderDown method; the target,
 * fixed at construction, is the listener's only state.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ActionDelegate4 implements ActionListener {
    public ActionDelegate4(TimelapseExportDialog target) {
      this.target = target;
    }
  
    /* (non-Javadoc)
     * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
     */
    @Override
    public void actionPerformed(ActionEvent e) {
      target.nudgeFrameSliderDown(e);
    }
  
    public final TimelapseExportDialog target;
  }
