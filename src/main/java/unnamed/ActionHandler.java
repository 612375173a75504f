/*
 * Hands every action event it receives straight to the dialog's nudgeEndSliderUp, passing the
 * event along unchanged.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ActionHandler implements ActionListener {
    public final TimelapseExportDialog target;

    public ActionHandler(final TimelapseExportDialog target) {
        this.target = target;
    }

    @Override
    public void actionPerformed(final ActionEvent e) {
        target.nudgeEndSliderUp(e);
    }
}
