/*
 * Adapts a TimelapseExportDialog to ActionListener: every action event is passed unchanged to the
 * dialog's nudgeSpeedSliderDown.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ActionForwarder3  implements ActionListener {

  @Override
  public void actionPerformed(final ActionEvent e) {
    target.nudgeSpeedSliderDown(e);
  }

    public ActionForwarder3(final TimelapseExportDialog target) {
        this.target = target;
    }

    /**
     * Set once by the constructor; a null target makes every event throw NullPointerException.
     */
    public final TimelapseExportDialog target;
}
